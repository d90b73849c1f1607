// Stand-in for an obfuscated gRPC type (a call status) named by firestore/remote; type only.
package io.grpc;

public class X_2 {
}
