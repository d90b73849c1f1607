// Stand-in for Firebase Sessions' blocking dispatcher under the fragment's name; type only.
package concurrency;

public class BlockingDispatcher {
}
