// Stand-in for Jade's tooltip element.
package snownee.jade.api.ui;

public interface IElement {
}
