/*
 * Bundles a snapshot version, three maps (target changes, target mismatches and document updates)
 * and a set of resolved limbo documents. The constructor stores each reference as given, and each
 * getter returns that same reference, so a caller that mutates a passed map or set changes what
 * the event reports. The maps and set are raw types, so their key and value types are fixed only
 * by the code that builds them.
 */
package firestore.remote;

import java.util.Map;
import java.util.Set;

import firestore.model.SnapshotVersion;

public final class RemoteEvent {

    private final SnapshotVersion snapshotVersion;

    private final Map targetChanges;

    private final Map targetMismatches;

    private final Map documentUpdates;

    private final Set resolvedLimboDocuments;

    public RemoteEvent(
            SnapshotVersion snapshotVersion,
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

    public SnapshotVersion getSnapshotVersion() {
        return snapshotVersion;
    }

    public Map getTargetChanges() {
        return targetChanges;
    }

    public Map getTargetMismatches() {
        return targetMismatches;
    }

    @Override
    public String toString()
    {
        // A null field prints as the text null, because string concatenation converts it that way.
        return "RemoteEvent{"
                +"snapshotVersion="+snapshotVersion
                +", targetChanges="+targetChanges
                +", targetMismatches="+targetMismatches
                +", documentUpdates="+documentUpdates
                +", resolvedLimboDocuments="+resolvedLimboDocuments
                +'}';
    }
}
