package common.app.core.module.main;

/** What an import asks the server for: its id, title, how many and the price. */
public final class OrderItem {
    public final int id;
    public final String title;
    public final int count;
    public final double amount;

    public OrderItem(int id, String title, int count, double amount) {
        this.id = id;
        this.title = title;
        this.count = count;
        this.amount = amount;
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final int getCount() {
        return count;
    }

    public final double getAmount() {
        return amount;
    }
}
