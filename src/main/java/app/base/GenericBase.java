/*
 * Abstract generic base combining a collection base class with two interfaces.
 */
package app.base;

import collections.BaseCollection;
import collections.ItemCollection;

import markers.TypeMarker;

public abstract
class GenericBase<T> extends BaseCollection<T> implements TypeMarker, ItemCollection<T>
{
}
