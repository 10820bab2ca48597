// Stand-in for Kawa as App Inventor compiles screens with it (no registry serves that API): an
// argument of the wrong type, named by its procedure and its 1-based position.
package gnu.mapping;

public class WrongType extends RuntimeException {
    public final String procName;
    public final int argPosition;
    public final Object argValue;

    public WrongType(ClassCastException cause, String procName, int argPosition, Object argValue) {
        super("argument " + argPosition + " of " + procName + " has the wrong type: " + argValue, cause);
        this.procName = procName;
        this.argPosition = argPosition;
        this.argValue = argValue;
    }
}
