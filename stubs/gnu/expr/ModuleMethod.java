// Stand-in for Kawa as App Inventor compiles screens with it (no registry serves that API): one
// numbered procedure of a module.
package gnu.expr;

public class ModuleMethod {
    public final int selector;

    public ModuleMethod(int selector) {
        this.selector = selector;
    }
}
