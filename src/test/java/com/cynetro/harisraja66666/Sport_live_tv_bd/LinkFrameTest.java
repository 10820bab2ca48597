/*
 * Tests Link$frame, which picks a procedure by the selector number in a ModuleMethod. Its matchN
 * methods check arguments and fill a CallContext, and its applyN methods run the chosen procedure.
 * setUp builds a Link activity under Robolectric, points the frame's $main at it, and clears the
 * static Link.reached list, where the tested procedures record their calls.
 */
package com.cynetro.harisraja66666.Sport_live_tv_bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkFrameTest {
    Link$frame frame;
    Link link;
    CallContext context;

    @Before
    public void setUp() {
        link = Robolectric.buildActivity(Link.class).get();
        frame = new Link$frame();
        frame.$main = link;
        context = new CallContext();
        // Link.reached is static, so without clearing it, entries from an earlier test would shift
        // the indices checked below.
        Link.reached.clear();
    }

    @Test
    public void zeroArgumentSelectorsReachTheirLambdas() throws Throwable {
        // A match result of 0 means the arguments were accepted.
        assertEquals(0, frame.match0(new ModuleMethod(28), context));
        assertEquals("lambda11[]", frame.apply0(new ModuleMethod(28)));
        assertEquals("lambda10[]", frame.apply0(new ModuleMethod(29)));
    }

    @Test
    public void selectorFiveLooksUpTheFormEnvironmentInBothForms() throws Throwable {
        link.addToFormEnvironment(new Symbol("Player1"), "component");
        // With one argument, selector 5 returns null for an unbound name. With two, the second
        // argument is returned when the name is unbound and ignored when it is bound.
        assertEquals("component", frame.apply1(new ModuleMethod(5), new Symbol("Player1")));
        assertNull(frame.apply1(new ModuleMethod(5), new Symbol("Other")));
        assertEquals("fallback", frame.apply2(new ModuleMethod(5), new Symbol("Other"), "fallback"));
        assertEquals("component", frame.apply2(new ModuleMethod(5), new Symbol("Player1"), "fallback"));
    }

    @Test
    public void matchRejectsABadArgumentByItsPosition() {
        // A rejection code rises by one per argument position: a bad first argument gives -786431
        // and a bad fourth gives -786428. A rejected match leaves context.proc null. Here a String
        // stands where a Symbol is needed.
        assertEquals(-786431, frame.match1(new ModuleMethod(5), "Player1", context));
        assertNull(context.proc);
        Object[] args = new Object[0];
        // Selector 15 wants the Link itself first (its string fails), a String second (1 fails), a
        // non-null third, and an array fourth ("args" fails).
        assertEquals(-786431, frame.match4(new ModuleMethod(15), link.toString(), "Screen", "Click", args, context));
        assertEquals(-786430, frame.match4(new ModuleMethod(15), link, 1, "Click", args, context));
        assertEquals(-786429, frame.match4(new ModuleMethod(15), link, "Screen", null, args, context));
        assertEquals(-786428, frame.match4(new ModuleMethod(15), link, "Screen", "Click", "args", context));
        assertEquals(-786428, frame.match4(new ModuleMethod(16), link, "Click", true, "args", context));
        assertNull(context.proc);
    }

    @Test
    public void whatMatchAcceptsApplyRuns() throws Throwable {
        Bundle bundle = new Bundle();
        ModuleMethod onCreate = new ModuleMethod(2);
        assertEquals(0, frame.match1(onCreate, bundle, context));
        // apply1 receives context.value1, showing that a successful match leaves the checked
        // arguments in the context for apply.
        assertEquals(Values.empty, frame.apply1(onCreate, context.value1));
        assertTrue(Link.reached.get(0).startsWith("onCreate[Bundle"));

        Object[] args = {"x"};
        ModuleMethod dispatchEvent = new ModuleMethod(15);
        assertEquals(0, frame.match4(dispatchEvent, link, "Screen", "Click", args, context));
        // After a successful match, context.proc holds the ModuleMethod itself.
        assertEquals(dispatchEvent, context.proc);
        assertEquals(Boolean.TRUE, frame.apply4(dispatchEvent, context.value1, context.value2, context.value3, context.value4));
        assertTrue(Link.reached.get(1).endsWith(", Screen, Click, [x]]"));
    }

    @Test
    public void applyNamesTheProcedureAndPositionOfAWrongType() throws Throwable {
        try {
            frame.apply1(new ModuleMethod(5), "Player1");
            fail();
        } catch (WrongType e) {
            // The WrongType names the procedure and the failing argument's position, 1 for the
            // first argument.
            assertEquals("lookup-in-form-environment", e.procName);
            assertEquals(1, e.argPosition);
        }
    }

    @Test
    public void genericEventTakesOnlyTheSharedFalseAsFalse() throws Throwable {
        Object[] args = {};
        // Only the shared Boolean.FALSE instance counts as false. A separate Boolean holding false
        // is passed on as true, as the two recorded entries show.
        frame.apply4(new ModuleMethod(16), link, "Click", Boolean.FALSE, args);
        frame.apply4(new ModuleMethod(16), link, "Click", new Boolean(false), args);
        assertTrue(Link.reached.get(0).endsWith(", Click, false, []]"));
        assertTrue(Link.reached.get(1).endsWith(", Click, true, []]"));
    }
}
