// Stand-in for protobuf's Internal.EnumLite (not on the class path): an enum with a wire number.
package proto;

public interface NumberedEnum {
    int getNumber();
}
