// Stand-in for firebase-common's HeartBeatConsumer under its renamed name: a marker a library
// contributes to ask for heartbeats.
package app.heartbeat;

public interface HeartBeatInfo {
}
