// Stand-in for Kawa as App Inventor compiles screens with it (no registry serves that API): where
// a match leaves the procedure and its arguments for the apply.
package gnu.mapping;

public class CallContext {
    public Object proc;
    public int pc;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
}
