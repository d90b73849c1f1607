/*
 * Pairs a user agent with its list of used dates; both must be non-null at construction, and
 * equals, hashCode and toString are built from the two fields.
 */
package app.heartbeat;

import java.util.List;

final class HeartBeatResult extends HeartBeatResultBase {
    private final String userAgent;
    private final List usedDates;

    HeartBeatResult(String userAgent, List usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        } else {
            this.userAgent = userAgent;
            if (usedDates == null) {
                throw new NullPointerException("Null usedDates");
            } else {
                this.usedDates = usedDates;
            }
        }
    }

    @Override
    public List getUsedDates() {
        return usedDates;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any HeartBeatResultBase with an equal agent and an equal list, in the same order, counts
        // as equal, not only this class.
        if (o instanceof HeartBeatResultBase) {
            HeartBeatResultBase that = (HeartBeatResultBase) o;
            if (userAgent.equals(that.getUserAgent()) && usedDates.equals(that.getUsedDates())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, mixed with the constant 1000003, so objects that are equal
        // under equals share a hash code.
        return ((userAgent.hashCode() ^ 1000003) * 1000003) ^ usedDates.hashCode();
    }

    @Override
    public String toString() {
        return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
    }
}
