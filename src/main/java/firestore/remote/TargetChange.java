/*
 * Value holding a resume token, a current flag and three sorted sets of added, modified and
 * removed documents. Instances come either from the constructor or from empty(), which supplies
 * three empty key sets. equals and hashCode both cover all five fields, so two changes with equal
 * tokens, flags and sets behave as the same key in hash-based maps and sets.
 */
package firestore.remote;

import com.google.protobuf.ByteString;

import firestore.collection.ImmutableSortedSet;
import firestore.model.DocumentKey;

public final class TargetChange {

    private final ByteString resumeToken;

    private final boolean current;

    private final ImmutableSortedSet addedDocuments;

    private final ImmutableSortedSet modifiedDocuments;

    private final ImmutableSortedSet removedDocuments;

    public TargetChange(
            ByteString resumeToken,
            boolean current,
            ImmutableSortedSet addedDocuments,
            ImmutableSortedSet modifiedDocuments,
            ImmutableSortedSet removedDocuments) {
        this.resumeToken = resumeToken;
        this.current = current;
        this.addedDocuments = addedDocuments;
        this.modifiedDocuments = modifiedDocuments;
        this.removedDocuments = removedDocuments;
    }

    /**
     * Keeps the given flag and token. Each of the three document sets comes from its own
     * DocumentKey.emptyKeySet() call.
     */
    public static TargetChange empty(boolean current, ByteString resumeToken) {
        return new TargetChange(
                resumeToken, current, DocumentKey.emptyKeySet(), DocumentKey.emptyKeySet(), DocumentKey.emptyKeySet());
    }

    public ImmutableSortedSet getAddedDocuments() {
        return addedDocuments;
    }

    public ImmutableSortedSet getModifiedDocuments() {
        return modifiedDocuments;
    }
    public ImmutableSortedSet getRemovedDocuments() {
        return removedDocuments;
    }
    public ByteString getResumeToken() {
        return resumeToken;
    }


    public boolean isCurrent() {
        return current;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // This is an exact-class test, so null and objects of any other class are unequal before
        // any field is read.
        if (obj == null || TargetChange.class != obj.getClass()) return false;
        TargetChange that = (TargetChange) obj;

        if (current != that.current) return false;
        if (!resumeToken.equals(that.resumeToken)) return false;
        if (!addedDocuments.equals(that.addedDocuments)) return false;
        if (!modifiedDocuments.equals(that.modifiedDocuments)) return false;
        return removedDocuments.equals(that.removedDocuments);
    }
    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 at each step, and int overflow simply wraps.
        // For example, a token hash of 7, current true and three set hashes of 0 give the sequence
        // 7, 218, 6758, 209498 and finally 6494438.
        int result = resumeToken.hashCode();
        result = 31 * result + (current ? 1 : 0);
        result = 31 * result + addedDocuments.hashCode();
        result = 31 * result + modifiedDocuments.hashCode();
        result = 31 * result + removedDocuments.hashCode();
        return result;
    }
}
