package L5;

/**
 * Implementers must supply w0 on top of J5.l_2's members.
 */
public interface I_2 extends J5.l_2 {
    J5.d_2 w0();
}
