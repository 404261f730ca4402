/*
 * Declares an empty model type with no fields or methods.
 */
package com.nortazo.model;

public class Checksum {
}
