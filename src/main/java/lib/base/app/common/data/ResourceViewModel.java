package lib.base.app.common.data;

import lib.store.app.data.lottery.LotteryStore;

/** The user's resources; the balance is the lottery chances the user has left. */
public final class ResourceViewModel {
    public static final ResourceViewModel holder = new ResourceViewModel();

    public final User getUser() {
        return new User(LotteryStore.shared.getRemaining());
    }

    public static final class User {
        public final int balance;

        public User(int balance) {
            this.balance = balance;
        }

        public final int getBalance() {
            return balance;
        }
    }
}
