// Stand-in for an obfuscated protobuf ByteString named by firestore/remote; type only.
package com.google.protobuf;

public class i_2 {
}
