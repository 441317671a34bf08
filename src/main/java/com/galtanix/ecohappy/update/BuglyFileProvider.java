/*
 * Subclasses the support FileProvider unchanged, giving a distinct provider class to declare.
 */
package com.galtanix.ecohappy.update;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
