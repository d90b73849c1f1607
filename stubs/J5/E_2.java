// Stand-in for an obfuscated kotlin-reflect ModuleCapability: a named key.
package J5;

public final class E_2 {
    private final String name;

    public E_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
