// Stand-in for App Inventor's runtime (no registry serves it): the screen of a live-testing session.
package com.google.appinventor.components.runtime;

public class ReplForm extends Form {
}
