/*
 * Value type for a stock display: the stock text, a warning flag and the run-out date text, with
 * equality, hashing and toString over all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StockState {
    public final String stockString;
    public final boolean stockWarning;
    public final String stockRunOutDate;

    /**
     * The date comes second and the flag third, unlike the field order.
     */
    public StockState(String str, String str2, boolean z) {
        this.stockString = str;
        this.stockWarning = z;
        this.stockRunOutDate = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StockState) {
                StockState stockState = (StockState) obj;
                // stockString may be null and is compared null-safely; stockRunOutDate is compared
                // with equals directly, so it is expected to be non-null.
                return Intrinsics.areEqual(this.stockString, stockState.stockString) && this.stockWarning == stockState.stockWarning && this.stockRunOutDate.equals(stockState.stockRunOutDate);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.stockString;
        // Folds in the stock string's hash (0 when null), then the flag through
        // HashHelper.mixBoolean, then the date's hash.
        int hash = HashHelper.mixBoolean((str == null ? 0 : str.hashCode()) * 31, this.stockWarning, 31);
        return this.stockRunOutDate.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("StockState(stockString=").append(this.stockString).append(", stockWarning=").append(this.stockWarning)
                .append(", stockRunOutDate=")).append(this.stockRunOutDate).append(")").toString();
    }
}
