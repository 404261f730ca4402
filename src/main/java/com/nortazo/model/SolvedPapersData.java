/*
 * Declares an empty model type with no fields or behaviour.
 */
package com.nortazo.model;

public class SolvedPapersData {
}
