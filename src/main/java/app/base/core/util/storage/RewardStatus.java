/*
 * Immutable value that pairs an int code with a long timestamp. equals and hashCode both use the
 * two fields, so equal instances hash alike, and toString joins decoded label text with both
 * values and a closing parenthesis.
 */
package app.base.core.util.storage;

import li.protect.strings.runtime.StringDecoder;

public final class RewardStatus {
   public final int code;
   public final long timestamp;

   public RewardStatus(int code, long timestamp) {
      this.code = code;
      this.timestamp = timestamp;
   }

   public final int getCode() {
      return this.code;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RewardStatus)) {
         return false;
      } else {
         RewardStatus that = (RewardStatus)other;
         if (this.code != that.code) {
            return false;
         } else {
            return this.timestamp == that.timestamp;
         }
      }
   }

   public int hashCode() {
      int r = this.code;
      // Combines the two fields with a multiplier of 31; for example, code 1 and timestamp 0 give
      // 1 * 31 + 0 = 31.
      return r * 31 + Long.hashCode(this.timestamp);
   }

   public String toString() {
      return StringDecoder.decode("") + this.code + StringDecoder.decode("") + this.timestamp + ")";
   }
}
