// Stand-in for Jade's @WailaPlugin: marks the class Jade loads as a plugin.
package snownee.jade.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WailaPlugin {
}
