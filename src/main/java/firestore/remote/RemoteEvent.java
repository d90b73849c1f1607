package firestore.remote;

import java.util.Map;
import java.util.Set;

import x3.w_2;

/**
 * Holds one snapshot version, its change maps and its resolved set. The fields are final, but the
 * getters return the same collections passed in, so every holder shares them.
 */
public final class RemoteEvent {

    private final w_2 snapshotVersion;

    private final Map targetChanges;

    private final Map targetMismatches;

    private final Map documentUpdates;

    private final Set resolvedLimboDocuments;

    public RemoteEvent(
            w_2 snapshotVersion,
            Map targetChanges,
            Map targetMismatches,
            Map documentUpdates,
            Set resolvedLimboDocuments) {
        this.snapshotVersion = snapshotVersion;
        this.targetChanges = targetChanges;
        this.targetMismatches = targetMismatches;
        this.documentUpdates = documentUpdates;
        this.resolvedLimboDocuments = resolvedLimboDocuments;
    }

    public Map getDocumentUpdates() {
        return documentUpdates;
    }

    public Set getResolvedLimboDocuments() {
        return resolvedLimboDocuments;
    }

    public w_2 getSnapshotVersion() {
        return snapshotVersion;
    }

    public Map getTargetChanges() {
        return targetChanges;
    }

    public Map getTargetMismatches() {
        return targetMismatches;
    }

    /**
     * Prints every map and the set in full, so the output grows with their contents.
     */
    @Override
    public String toString()
    {
        return "RemoteEvent{"
                +"snapshotVersion="+snapshotVersion
                +", targetChanges="+targetChanges
                +", targetMismatches="+targetMismatches
                +", documentUpdates="+documentUpdates
                +", resolvedLimboDocuments="+resolvedLimboDocuments
                +'}';
    }
}
