/*
 * An empty abstract base that screens can extend, inheriting BaseComponent and typed as Component.
 */
package app.base;

import core.BaseComponent;
import core.Component;

public abstract class BaseScreen extends BaseComponent implements Component {
}
