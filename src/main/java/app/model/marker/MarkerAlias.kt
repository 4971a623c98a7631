/*
 * Declares a marker interface that extends MarkerBase and adds no members.
 */
package app.model.marker

public interface MarkerAlias : MarkerBase
