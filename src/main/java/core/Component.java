/*
 * Empty interface: it declares no methods, so implementing it requires nothing.
 */
package core;

public interface Component {
}
