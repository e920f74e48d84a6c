/*
 * Subclass of FileProvider that adds no behaviour; its only effect is to give the provider its own
 * class name.
 */
package cn.obdavio.sdk.wiiauth;

import androidx.core.content.FileProvider;

public class WiiauthFileProvider extends FileProvider {
}
