package app.valderel.bean;

/** A behaviour technique. */
public class Tag extends CodeName {
}
