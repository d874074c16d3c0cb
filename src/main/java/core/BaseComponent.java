/*
 * Empty abstract base class: it declares no members, so subclasses inherit nothing.
 */
package core;

public abstract class BaseComponent {
}
