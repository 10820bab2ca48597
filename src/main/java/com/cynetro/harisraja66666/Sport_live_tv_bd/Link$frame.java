/*
 * Routes calls on Kawa ModuleMethod objects to the form instance held in $main, or to static Link
 * helpers, using each method's numeric selector. Kawa calls a matchN method first, with the N
 * arguments. It checks argument types, copies the arguments into the CallContext value slots, sets
 * proc and pc, and returns 0 on success or a negative code that tells which argument was rejected.
 * The matching applyN method then performs the real call for the same selector and casts the
 * arguments again. Any selector a method does not list goes to the ModuleBody superclass, so each
 * selector must appear in the match and apply methods of the same arity.
 */
package com.cynetro.harisraja66666.Sport_live_tv_bd;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no dispatch table of its own: the selector numbers in the switch statements are the only
 * link between a ModuleMethod and the code it runs.
 */
public class Link$frame extends ModuleBody
{
  /**
   * Target instance for every selector that calls an instance method. It must be assigned before
   * any such selector is applied, or the call fails with a NullPointerException. Selectors that
   * call the static lambdaN methods do not read it.
   */
  Link $main;
  
  /**
   * Accepts zero-argument calls. No arguments need checking, so each listed selector only records
   * the method and sets pc to 0, which matches the argument count. Selectors 25, 27, 54 to 57, 61,
   * 64 and 67 are absent because they take arguments.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    // Unknown selectors go to the superclass, which decides whether the call is allowed. A
    // selector missing here but present in apply0 could not be called through the normal
    // match-then-apply sequence.
    default: 
      return super.match0(method, context);
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 52: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 53: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 58: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 59: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 60: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 62: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 63: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 65: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 66: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 68: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 69: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 70: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 71: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
  
  /**
   * Accepts one-argument calls. It stores the argument in value1 and sets pc to 1. A type test is
   * made only where apply1 later casts the argument: Bundle for selector 2, Symbol for 5 and 7,
   * and Link for 14.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, arg, context);
    case 1: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2: 
      // Rejecting the argument here, before value1 or proc is written, leaves the context
      // unchanged. The caller can then report a type error for argument 1 instead of reaching the
      // cast in apply1.
      if (!(arg instanceof Bundle)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5: 
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 7: 
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 14: 
      // apply1 passes this argument to processException without a cast, but the check still
      // refuses any argument that is not a Link before the call starts.
      if (!(arg instanceof Link)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 25: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 27: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 67: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  /**
   * Accepts two-argument calls, filling value1 and value2 and setting pc to 2. A Symbol test on
   * the first argument guards selectors 4, 5 and 8, which match the Symbol casts in apply2.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, arg1, arg2, context);
    case 4: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    // Selector 5 also appears in match1, so lookup-in-form-environment accepts either one argument
    // or two. The second argument is passed unchanged to the two-argument lookupInFormEnvironment
    // overload.
    case 5: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 11: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 17: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 54: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 55: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 56: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 57: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  /**
   * Accepts four-argument calls. Each failed test returns a different code for its argument
   * position, from -786431 for the first to -786428 for the fourth, so the caller can tell which
   * argument was wrong.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    // The tests run in argument order. If arg2 is not a String, value1 has already been written
    // but proc has not, so a rejected call never leaves a method recorded in the context.
    case 15: 
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 16: 
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      context.value2 = arg2;
      // The third argument is stored without a type test for this selector.
      context.value3 = arg3;
      if (!(arg4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Selectors 10, 61 and 64 do no type checks, because apply4 passes all four arguments as plain
    // Objects.
    case 10: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 61: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 64: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  /**
   * Runs a zero-argument selector. Most cases return the result of a static lambdaN helper.
   * Selectors 19, 40, 51, 58, 70 and 71 call methods on $main instead.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 18: 
      return Link.lambda2();
    case 19: 
      // $define returns nothing here, so Values.empty is returned as the Kawa result with no
      // values.
      this.$main.$define();
      return Values.empty;
    case 20: 
      return Link.lambda3();
    case 21: 
      return Link.lambda4();
    case 22: 
      return Link.lambda5();
    case 23: 
      return Link.lambda6();
    case 24: 
      return Link.lambda7();
    case 26: 
      return Link.lambda8();
    case 28: 
      return Link.lambda11();
    case 29: 
      return Link.lambda10();
    case 30: 
      return Link.lambda13();
    case 31: 
      return Link.lambda14();
    case 32: 
      return Link.lambda15();
    case 33: 
      return Link.lambda16();
    case 34: 
      return Link.lambda17();
    case 35: 
      return Link.lambda18();
    case 36: 
      return Link.lambda19();
    case 37: 
      return Link.lambda20();
    case 38: 
      return Link.lambda21();
    case 39: 
      return Link.lambda22();
    case 40: 
      // Each of these cases returns exactly the result of the $main method, so a null or any other
      // value flows back to the caller unchanged.
      return this.$main.Link$Initialize();
    case 41: 
      return Link.lambda23();
    case 42: 
      return Link.lambda24();
    case 43: 
      return Link.lambda25();
    case 44: 
      return Link.lambda26();
    case 45: 
      return Link.lambda27();
    case 46: 
      return Link.lambda28();
    case 47: 
      return Link.lambda29();
    case 48: 
      return Link.lambda30();
    case 49: 
      return Link.lambda31();
    case 50: 
      return Link.lambda32();
    case 51: 
      return this.$main.Unity_Banner1$AdLoaded();
    case 52: 
      return Link.lambda33();
    case 53: 
      return Link.lambda34();
    case 58: 
      return this.$main.Clock1$Timer();
    case 59: 
      return Link.lambda35();
    case 60: 
      return Link.lambda36();
    case 62: 
      return Link.lambda37();
    case 63: 
      return Link.lambda38();
    case 65: 
      return Link.lambda39();
    case 66: 
      return Link.lambda40();
    case 68: 
      return Link.lambda41();
    case 69: 
      return Link.lambda42();
    case 70: 
      return this.$main.Unity_Interstitial1$AdLoaded();
    case 71: 
      return this.$main.Unity_Rewarded1$AdLoaded();
    }
  }
  
  /**
   * Runs a one-argument selector. Where match1 checked a type, the argument is cast again here. A
   * ClassCastException becomes a Kawa WrongType that names the procedure and gives argument
   * position 1, so a direct apply1 call without a prior match still reports a typed error.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply1(method, arg);
    case 1: 
      return this.$main.getSimpleName(arg);
    case 2: 
    {
      Link link = this.$main;
      Bundle bundle;
      try
      {
        bundle = (Bundle)arg;
      }
      catch (ClassCastException e)
      {
        // The procedure name in each WrongType differs from the Java method name called below, for
        // example "onCreate" here and "lookup-in-form-environment" for lookupInFormEnvironment.
        throw new WrongType(e, "onCreate", 1, arg);
      }
      link.onCreate(bundle);
      return Values.empty;
    }
    case 3: 
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 5: 
    {
      Link link = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return link.lookupInFormEnvironment(symbol);
    }
    case 7: 
    {
      Link link = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // Converts the primitive result to the shared Boolean constants so the value can travel as
      // an Object. The same happens for dispatchEvent in apply4.
      if (link.isBoundInFormEnvironment(symbol)) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    }
    case 12: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 13: 
      this.$main.sendError(arg);
      return Values.empty;
    case 14: 
      this.$main.processException(arg);
      return Values.empty;
    case 25: 
      return Link.lambda9(arg);
    case 27: 
      return Link.lambda12(arg);
    case 67: 
      // Unlike the void calls above, this selector returns the handler's result, so the caller
      // receives whatever the $main method produced.
      return this.$main.BannerView1$onBannerClick(arg);
    }
  }
  
  /**
   * Runs a two-argument selector. Selectors 4, 5 and 8 cast the first argument to Symbol and, on
   * failure, report argument position 1. The rest pass both arguments to the $main method
   * unchanged and either return its result or return Values.empty for the void calls.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply2(method, arg1, arg2);
    case 4: 
    {
      Link link = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      link.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    // This is the two-argument form of selector 5. For example, calling it with a Symbol and a
    // default value uses the lookupInFormEnvironment(Symbol, Object) overload, while the
    // one-argument form in apply1 uses the single-parameter overload.
    case 5: 
    {
      Link link = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      return link.lookupInFormEnvironment(symbol, arg2);
    }
    case 8: 
    {
      Link link = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      link.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 9: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 11: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 17: 
      return this.$main.lookupHandler(arg1, arg2);
    case 54: 
      return this.$main.Custom_Design_ListView1$OnClick_CardView(arg1, arg2);
    case 55: 
      return this.$main.Custom_Design_ListView1$OnClick_Layout(arg1, arg2);
    case 56: 
      return this.$main.Custom_Design_ListView1$OnClick_Text(arg1, arg2);
    case 57: 
      return this.$main.Custom_Design_ListView1$OnClick_Image_URL(arg1, arg2);
    }
  }
  
  /**
   * Runs a four-argument selector. Selectors 10, 61 and 64 forward all four Objects without
   * checks. Selectors 15 and 16 convert each argument before calling their dispatch method, so a
   * bad argument throws WrongType with its position from 1 to 4.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 10: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 61: 
      return this.$main.Admob_Ads$GotColumn(arg1, arg2, arg3, arg4);
    case 64: 
      return this.$main.Adsterra$GotColumn(arg1, arg2, arg3, arg4);
    // All four casts finish before dispatchEvent runs, so a wrong type in any argument stops the
    // dispatch before it begins.
    case 15: 
    {
      Link link = this.$main;
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // The boolean returned by dispatchEvent goes back to the caller as Boolean.TRUE or
      // Boolean.FALSE.
      if (link.dispatchEvent(component, componentName, eventName, args)) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    }
    // The argument order differs from selector 15. Here the second argument is the event name, the
    // third becomes a boolean flag, and no component name is passed.
    case 16: 
    {
      Link link = this.$main;
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      String eventName;
      try
      {
        eventName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      Boolean falseValue;
      try
      {
        falseValue = Boolean.FALSE;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 3, arg3);
      }
      // Anything other than the false constant counts as true
      boolean notAlreadyHandled = true;
      // The test compares references, not values. A Boolean false that is a different object from
      // Boolean.FALSE, or a null, therefore also sets the flag to true. For example, arg3 of
      // Boolean.FALSE gives false, but arg3 of null gives true.
      if (arg3 == falseValue) {
        notAlreadyHandled = false;
      }
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      // The call returns nothing, so this selector always answers with Values.empty, while
      // selector 15 returns a Boolean.
      link.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
      return Values.empty;
    }
    }
  }
}
