package firestore.remote;

import com.google.protobuf.i_2;

import k3.e_2;

/**
 * Value object. equals and hashCode both cover all five fields, so a new field must be added to
 * both to keep equal objects hashing alike.
 */
public final class TargetChange {

    private final i_2 resumeToken;

    private final boolean current;

    private final e_2 addedDocuments;

    private final e_2 modifiedDocuments;

    private final e_2 removedDocuments;

    public TargetChange(
            i_2 resumeToken,
            boolean current,
            e_2 addedDocuments,
            e_2 modifiedDocuments,
            e_2 removedDocuments) {
        this.resumeToken = resumeToken;
        this.current = current;
        this.addedDocuments = addedDocuments;
        this.modifiedDocuments = modifiedDocuments;
        this.removedDocuments = removedDocuments;
    }

    /**
     * Keeps the given flag and token. Each of the three document sets comes from its own
     * x3.l_2.i() call.
     */
    public static TargetChange empty(boolean current, i_2 resumeToken) {
        return new TargetChange(
                resumeToken, current, x3.l_2.i(), x3.l_2.i(), x3.l_2.i());
    }

    public e_2 getAddedDocuments() {
        return addedDocuments;
    }

    public e_2 getModifiedDocuments() {
        return modifiedDocuments;
    }
    public e_2 getRemovedDocuments() {
        return removedDocuments;
    }
    public i_2 getResumeToken() {
        return resumeToken;
    }


    public boolean isCurrent() {
        return current;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires an exact class match rather than instanceof.
        if (obj == null || TargetChange.class != obj.getClass()) return false;
        TargetChange that = (TargetChange) obj;

        if (current != that.current) return false;
        // Fields are dereferenced without null checks, so a null token or set throws here.
        if (!resumeToken.equals(that.resumeToken)) return false;
        if (!addedDocuments.equals(that.addedDocuments)) return false;
        if (!modifiedDocuments.equals(that.modifiedDocuments)) return false;
        return removedDocuments.equals(that.removedDocuments);
    }
    @Override
    public int hashCode() {
        // 31-multiplier combination in field order, with current contributing 1 or 0.
        int result = resumeToken.hashCode();
        result = 31 * result + (current ? 1 : 0);
        result = 31 * result + addedDocuments.hashCode();
        result = 31 * result + modifiedDocuments.hashCode();
        result = 31 * result + removedDocuments.hashCode();
        return result;
    }
}
