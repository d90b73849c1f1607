// Stand-in for an obfuscated gRPC/Firestore message type named by firestore/remote; type only.
package io.grpc;

public class j0_2 {
}
