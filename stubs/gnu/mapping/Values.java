// Stand-in for Kawa as App Inventor compiles screens with it (no registry serves that API): a
// multiple value; empty is what a procedure with no result gives.
package gnu.mapping;

public class Values {
    public static final Values empty = new Values();
}
