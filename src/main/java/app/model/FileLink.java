/*
 * Serializable pair of a display label and a url string.
 */
package app.model;

import java.io.Serializable;

public class FileLink implements Serializable {
    public String label;
    public String url;
}
