// Stand-in for the Link screen of the app that Link$frame belongs to (host code of another app, not
// served anywhere). Each member only shows that it was reached: it records its name and arguments
// in reached and answers with that record. The form environment keeps a real map.
package com.cynetro.harisraja66666.Sport_live_tv_bd;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Link extends Form {
    /** Every member reached, in order, as "name[arguments]". */
    public static final List<String> reached = new ArrayList<>();

    private final Map<Symbol, Object> formEnvironment = new HashMap<>();

    static String reach(String name, Object... args) {
        String call = name + Arrays.deepToString(args);
        reached.add(call);
        return call;
    }

    public static Object lambda2() {
        return reach("lambda2");
    }

    public static Object lambda3() {
        return reach("lambda3");
    }

    public static Object lambda4() {
        return reach("lambda4");
    }

    public static Object lambda5() {
        return reach("lambda5");
    }

    public static Object lambda6() {
        return reach("lambda6");
    }

    public static Object lambda7() {
        return reach("lambda7");
    }

    public static Object lambda8() {
        return reach("lambda8");
    }

    public static Object lambda9(Object arg) {
        return reach("lambda9", arg);
    }

    public static Object lambda10() {
        return reach("lambda10");
    }

    public static Object lambda11() {
        return reach("lambda11");
    }

    public static Object lambda12(Object arg) {
        return reach("lambda12", arg);
    }

    public static Object lambda13() {
        return reach("lambda13");
    }

    public static Object lambda14() {
        return reach("lambda14");
    }

    public static Object lambda15() {
        return reach("lambda15");
    }

    public static Object lambda16() {
        return reach("lambda16");
    }

    public static Object lambda17() {
        return reach("lambda17");
    }

    public static Object lambda18() {
        return reach("lambda18");
    }

    public static Object lambda19() {
        return reach("lambda19");
    }

    public static Object lambda20() {
        return reach("lambda20");
    }

    public static Object lambda21() {
        return reach("lambda21");
    }

    public static Object lambda22() {
        return reach("lambda22");
    }

    public static Object lambda23() {
        return reach("lambda23");
    }

    public static Object lambda24() {
        return reach("lambda24");
    }

    public static Object lambda25() {
        return reach("lambda25");
    }

    public static Object lambda26() {
        return reach("lambda26");
    }

    public static Object lambda27() {
        return reach("lambda27");
    }

    public static Object lambda28() {
        return reach("lambda28");
    }

    public static Object lambda29() {
        return reach("lambda29");
    }

    public static Object lambda30() {
        return reach("lambda30");
    }

    public static Object lambda31() {
        return reach("lambda31");
    }

    public static Object lambda32() {
        return reach("lambda32");
    }

    public static Object lambda33() {
        return reach("lambda33");
    }

    public static Object lambda34() {
        return reach("lambda34");
    }

    public static Object lambda35() {
        return reach("lambda35");
    }

    public static Object lambda36() {
        return reach("lambda36");
    }

    public static Object lambda37() {
        return reach("lambda37");
    }

    public static Object lambda38() {
        return reach("lambda38");
    }

    public static Object lambda39() {
        return reach("lambda39");
    }

    public static Object lambda40() {
        return reach("lambda40");
    }

    public static Object lambda41() {
        return reach("lambda41");
    }

    public static Object lambda42() {
        return reach("lambda42");
    }

    public void $define() {
        reach("$define");
    }

    public Object Link$Initialize() {
        return reach("Link$Initialize");
    }

    public Object Unity_Banner1$AdLoaded() {
        return reach("Unity_Banner1$AdLoaded");
    }

    public Object Clock1$Timer() {
        return reach("Clock1$Timer");
    }

    public Object Unity_Interstitial1$AdLoaded() {
        return reach("Unity_Interstitial1$AdLoaded");
    }

    public Object Unity_Rewarded1$AdLoaded() {
        return reach("Unity_Rewarded1$AdLoaded");
    }

    public Object getSimpleName(Object arg) {
        return reach("getSimpleName", arg);
    }

    public Object BannerView1$onBannerClick(Object arg) {
        return reach("BannerView1$onBannerClick", arg);
    }

    public void androidLogForm(Object arg) {
        reach("androidLogForm", arg);
    }

    public void addToFormDoAfterCreation(Object arg) {
        reach("addToFormDoAfterCreation", arg);
    }

    public void sendError(Object arg) {
        reach("sendError", arg);
    }

    public void processException(Object arg) {
        reach("processException", arg);
    }

    public void addToEvents(Object arg1, Object arg2) {
        reach("addToEvents", arg1, arg2);
    }

    public void addToGlobalVars(Object arg1, Object arg2) {
        reach("addToGlobalVars", arg1, arg2);
    }

    public Object lookupHandler(Object arg1, Object arg2) {
        return reach("lookupHandler", arg1, arg2);
    }

    public Object Custom_Design_ListView1$OnClick_CardView(Object arg1, Object arg2) {
        return reach("Custom_Design_ListView1$OnClick_CardView", arg1, arg2);
    }

    public Object Custom_Design_ListView1$OnClick_Layout(Object arg1, Object arg2) {
        return reach("Custom_Design_ListView1$OnClick_Layout", arg1, arg2);
    }

    public Object Custom_Design_ListView1$OnClick_Text(Object arg1, Object arg2) {
        return reach("Custom_Design_ListView1$OnClick_Text", arg1, arg2);
    }

    public Object Custom_Design_ListView1$OnClick_Image_URL(Object arg1, Object arg2) {
        return reach("Custom_Design_ListView1$OnClick_Image_URL", arg1, arg2);
    }

    public void addToComponents(Object arg1, Object arg2, Object arg3, Object arg4) {
        reach("addToComponents", arg1, arg2, arg3, arg4);
    }

    public Object Admob_Ads$GotColumn(Object arg1, Object arg2, Object arg3, Object arg4) {
        return reach("Admob_Ads$GotColumn", arg1, arg2, arg3, arg4);
    }

    public Object Adsterra$GotColumn(Object arg1, Object arg2, Object arg3, Object arg4) {
        return reach("Adsterra$GotColumn", arg1, arg2, arg3, arg4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        reach("onCreate", savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        reach("dispatchEvent", component, componentName, eventName, args);
        return true;
    }

    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        reach("dispatchGenericEvent", component, eventName, notAlreadyHandled, args);
    }

    public void addToFormEnvironment(Symbol name, Object value) {
        formEnvironment.put(name, value);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        reach("addToGlobalVarEnvironment", name, value);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, null);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }
}
