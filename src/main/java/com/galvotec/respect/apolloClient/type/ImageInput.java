/*
 * Holds the three optional fields of an image input object and serializes them through a
 * marshaller that writes only the fields marked as defined. Each field is wrapped in an Input, so
 * an unset field can be told apart from one set to null. The nested Builder starts every field
 * absent, and build() passes the wrappers to the package-private constructor. hashCode is computed
 * once and cached, and equals compares the wrappers field by field.
 */
package com.galvotec.respect.apolloClient.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ImageInput implements InputType {
  private final Input<Integer> height;

  private final Input<Integer> width;

  private final Input<String> uri;

  /**
   * Cached hash, meaningful only once $hashCodeMemoized is true; a race between first callers only
   * recomputes the same value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ImageInput(Input<Integer> height, Input<Integer> width, Input<String> uri) {
    this.height = height;
    this.width = width;
    this.uri = uri;
  }

  /**
   * Returns null both when height was never set and when it was explicitly set to null.
   */
  public Integer height() {
    return this.height.value;
  }

  public Integer width() {
    return this.width.value;
  }

  public String uri() {
    return this.uri.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Absent fields are skipped entirely, while a defined field holding null is written as an
        // explicit null value.
        if (ImageInput.this.height.defined) {
          writer.writeInt("height", ImageInput.this.height.value);
        }
        if (ImageInput.this.width.defined) {
          writer.writeInt("width", ImageInput.this.width.value);
        }
        if (ImageInput.this.uri.defined) {
          writer.writeString("uri", ImageInput.this.uri.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and XORs in one field's Input hash, with int overflow
      // simply wrapping; the hash covers the same three fields that equals compares.
      h *= 1000003;
      h ^= this.height.hashCode();
      h *= 1000003;
      h ^= this.width.hashCode();
      h *= 1000003;
      h ^= this.uri.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImageInput) {
      ImageInput that = (ImageInput) o;
      return this.height.equals(that.height)
       && this.width.equals(that.width)
       && this.uri.equals(that.uri);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts absent, so any field never set on the builder is left out of the
     * marshalled output.
     */
    private Input<Integer> height = Input.absent();

    private Input<Integer> width = Input.absent();

    private Input<String> uri = Input.absent();

    Builder() {
    }

    public Builder height(Integer height) {
      // fromNullable marks the field defined even for null, so passing null here sends an explicit
      // null instead of omitting the field.
      this.height = Input.fromNullable(height);
      return this;
    }

    public Builder width(Integer width) {
      this.width = Input.fromNullable(width);
      return this;
    }

    public Builder uri(String uri) {
      this.uri = Input.fromNullable(uri);
      return this;
    }

    public Builder heightInput(Input<Integer> height) {
      // Takes a ready-made Input, letting callers pass Input.absent() to clear a field; a null
      // wrapper fails at once with the given message.
      this.height = Utils.checkNotNull(height, "height == null");
      return this;
    }

    public Builder widthInput(Input<Integer> width) {
      this.width = Utils.checkNotNull(width, "width == null");
      return this;
    }

    public Builder uriInput(Input<String> uri) {
      this.uri = Utils.checkNotNull(uri, "uri == null");
      return this;
    }

    public ImageInput build() {
      return new ImageInput(height, width, uri);
    }
  }
}
