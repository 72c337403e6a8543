/*
 * An Application subclass that adds nothing to android.app.Application.
 */
package com.cs.unitysdk;

import android.app.Application;

public class SdkApplication extends Application {
}
