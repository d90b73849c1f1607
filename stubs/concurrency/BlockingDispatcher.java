// Stand-in for Firebase Sessions' blocking dispatcher (firebase-sessions is not served); type only.
package concurrency;

public class BlockingDispatcher {
}
