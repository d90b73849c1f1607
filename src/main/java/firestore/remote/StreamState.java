/*
 * Six stream states, with ordinals running from Initial at 0 to Backoff at 5.
 */
package firestore.remote;

public enum StreamState {

    Initial,

    Starting,

    Open,

    Healthy,

    Error,

    Backoff,
}
