/*
 * Describes a media object with two string fields and three nested image inputs, and serializes it
 * by writing only the fields marked as defined. Nested ImageInput values are written through their
 * own marshallers, so serializing a MediaInput walks into each image that is present. The Builder
 * collects Input wrappers, all absent at first, and build() hands them to the package-private
 * constructor. hashCode is computed on first use and cached, and equals compares all five
 * wrappers.
 */
package com.galvotec.respect.apolloClient.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class MediaInput implements InputType {
  private final Input<String> type;

  private final Input<String> uri;

  /**
   * original, medium and small are independent; any subset may be present, absent or explicitly
   * null.
   */
  private final Input<ImageInput> original;

  private final Input<ImageInput> medium;

  private final Input<ImageInput> small;

  /**
   * Cached hash, read only after $hashCodeMemoized is set; concurrent first calls may each compute
   * it, but all of them store the same value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so code outside this package has to go through builder().
   */
  MediaInput(Input<String> type, Input<String> uri, Input<ImageInput> original,
      Input<ImageInput> medium, Input<ImageInput> small) {
    this.type = type;
    this.uri = uri;
    this.original = original;
    this.medium = medium;
    this.small = small;
  }

  public String type() {
    return this.type.value;
  }

  public String uri() {
    return this.uri.value;
  }

  /**
   * Returns the nested ImageInput reference as stored, or null when the field is absent or
   * explicitly null.
   */
  public ImageInput original() {
    return this.original.value;
  }

  public ImageInput medium() {
    return this.medium.value;
  }

  public ImageInput small() {
    return this.small.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (MediaInput.this.type.defined) {
          writer.writeString("type", MediaInput.this.type.value);
        }
        if (MediaInput.this.uri.defined) {
          writer.writeString("uri", MediaInput.this.uri.value);
        }
        if (MediaInput.this.original.defined) {
          // A defined but null image is written as an explicit null object; otherwise the nested
          // marshaller writes that image's own defined fields inside this object.
          writer.writeObject("original", MediaInput.this.original.value != null ? MediaInput.this.original.value.marshaller() : null);
        }
        if (MediaInput.this.medium.defined) {
          writer.writeObject("medium", MediaInput.this.medium.value != null ? MediaInput.this.medium.value.marshaller() : null);
        }
        if (MediaInput.this.small.defined) {
          writer.writeObject("small", MediaInput.this.small.value != null ? MediaInput.this.small.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Same scheme as ImageInput, applied over five fields: start at 1, then for each field
    // multiply by 1000003 and XOR in its hash, with overflow wrapping.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.type.hashCode();
      h *= 1000003;
      h ^= this.uri.hashCode();
      h *= 1000003;
      h ^= this.original.hashCode();
      h *= 1000003;
      h ^= this.medium.hashCode();
      h *= 1000003;
      h ^= this.small.hashCode();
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
    if (o instanceof MediaInput) {
      MediaInput that = (MediaInput) o;
      // Each Input is compared with its own equals, in the same field order the hash uses.
      return this.type.equals(that.type)
       && this.uri.equals(that.uri)
       && this.original.equals(that.original)
       && this.medium.equals(that.medium)
       && this.small.equals(that.small);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Fields left untouched stay absent and are omitted from the marshalled object.
     */
    private Input<String> type = Input.absent();

    private Input<String> uri = Input.absent();

    private Input<ImageInput> original = Input.absent();

    private Input<ImageInput> medium = Input.absent();

    private Input<ImageInput> small = Input.absent();

    Builder() {
    }

    public Builder type(String type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    public Builder uri(String uri) {
      this.uri = Input.fromNullable(uri);
      return this;
    }

    /**
     * Passing null here marks the field defined with a null value, so the marshalled object
     * contains original as an explicit null.
     */
    public Builder original(ImageInput original) {
      this.original = Input.fromNullable(original);
      return this;
    }

    public Builder medium(ImageInput medium) {
      this.medium = Input.fromNullable(medium);
      return this;
    }

    public Builder small(ImageInput small) {
      this.small = Input.fromNullable(small);
      return this;
    }

    public Builder typeInput(Input<String> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public Builder uriInput(Input<String> uri) {
      this.uri = Utils.checkNotNull(uri, "uri == null");
      return this;
    }

    /**
     * A null wrapper is rejected with the given message; pass Input.absent() to leave the field
     * out.
     */
    public Builder originalInput(Input<ImageInput> original) {
      this.original = Utils.checkNotNull(original, "original == null");
      return this;
    }

    public Builder mediumInput(Input<ImageInput> medium) {
      this.medium = Utils.checkNotNull(medium, "medium == null");
      return this;
    }

    public Builder smallInput(Input<ImageInput> small) {
      this.small = Utils.checkNotNull(small, "small == null");
      return this;
    }

    /**
     * The builder keeps its wrappers after build(), so later setter calls followed by another
     * build() produce a separate MediaInput without changing this one.
     */
    public MediaInput build() {
      return new MediaInput(type, uri, original, medium, small);
    }
  }
}
