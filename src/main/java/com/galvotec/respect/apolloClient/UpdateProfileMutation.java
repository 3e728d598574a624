/*
 * Sends an updateProfile mutation with up to five optional arguments, two MediaInput objects and
 * three strings, and parses the returned profile into nested UpdateProfile, Media and Image
 * objects. Each argument travels as an Input wrapper. Builder starts every wrapper as absent, the
 * constructor only rejects null wrappers, and Variables both fills valueMap and marshals just the
 * defined ones, so unset fields are left out of the request. On the way back, Data.Mapper hands
 * updateProfile to UpdateProfile.Mapper, which uses one Media.Mapper for both photos, which in
 * turn uses one Image.Mapper for small, medium and original. Each class's marshaller and Mapper
 * walk the same $responseFields indices.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.galvotec.respect.apolloClient.type.CustomType;
import com.galvotec.respect.apolloClient.type.MediaInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateProfileMutation implements Mutation<UpdateProfileMutation.Data, UpdateProfileMutation.Data, UpdateProfileMutation.Variables> {
  public static final String OPERATION_ID = "e12140dad046419d7bac6fe86c34939b93dc22e4f1b2492160670e4250f11f92";

  /**
   * All five variables are nullable and have no default, which is what lets Variables omit any of
   * them. The fullName variable feeds the server argument called name. This selection set has to
   * match the $responseFields arrays of UpdateProfile, Media and Image below, field for field.
   */
  public static final String QUERY_DOCUMENT = "mutation UpdateProfileMutation($profilePhoto: MediaInput, $coverPhoto: MediaInput, $dob: String, $gender: String, $fullName: String) {\n"
      + "  updateProfile(profilePhoto: $profilePhoto, coverPhoto: $coverPhoto, dob: $dob, gender: $gender, name: $fullName) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    name\n"
      + "    gender\n"
      + "    dob\n"
      + "    respectPoint\n"
      + "    followerCount\n"
      + "    followingCount\n"
      + "    iAmFollowing\n"
      + "    followsMe\n"
      + "    profilePhoto {\n"
      + "      __typename\n"
      + "      type\n"
      + "      uri\n"
      + "      small {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "      original {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "    }\n"
      + "    coverPhoto {\n"
      + "      __typename\n"
      + "      type\n"
      + "      uri\n"
      + "      small {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "      original {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateProfileMutation";
    }
  };

  private final UpdateProfileMutation.Variables variables;

  /**
   * The Input wrappers themselves must be non-null, but a wrapper may be absent or may carry a
   * null value. Pass Input.absent() to leave a variable out of the request entirely.
   */
  public UpdateProfileMutation(Input<MediaInput> profilePhoto, Input<MediaInput> coverPhoto, Input<String> dob, Input<String> gender, Input<String> fullName) {
    Utils.checkNotNull(profilePhoto, "profilePhoto == null");
    Utils.checkNotNull(coverPhoto, "coverPhoto == null");
    Utils.checkNotNull(dob, "dob == null");
    Utils.checkNotNull(gender, "gender == null");
    Utils.checkNotNull(fullName, "fullName == null");
    variables = new UpdateProfileMutation.Variables(profilePhoto, coverPhoto, dob, gender, fullName);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateProfileMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateProfileMutation.Data> responseFieldMapper() {
    return new UpdateProfileMutation.Data.Mapper();
  }

  @Override
  public UpdateProfileMutation.Data wrapData(UpdateProfileMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every field starts as Input.absent(), so build() with no setter calls yields a mutation that
   * sends no variables. build() needs no null check because these wrappers are never null.
   */
  public static final class Builder {
    private Input<MediaInput> profilePhoto = Input.absent();
    private Input<MediaInput> coverPhoto = Input.absent();
    private Input<String> dob = Input.absent();
    private Input<String> gender = Input.absent();
    private Input<String> fullName = Input.absent();

    Builder() {
    }

    public Builder profilePhoto(MediaInput profilePhoto) {
      // Input.fromNullable marks the input as defined even when the argument is null, so calling a
      // setter with null differs from not calling it. For example, gender(null) puts gender → null
      // into valueMap, while an uncalled gender setter adds no key at all.
      this.profilePhoto = Input.fromNullable(profilePhoto);
      return this;
    }

    public Builder coverPhoto(MediaInput coverPhoto) {
      this.coverPhoto = Input.fromNullable(coverPhoto);
      return this;
    }

    public Builder dob(String dob) {
      this.dob = Input.fromNullable(dob);
      return this;
    }

    public Builder gender(String gender) {
      this.gender = Input.fromNullable(gender);
      return this;
    }

    public Builder fullName(String fullName) {
      this.fullName = Input.fromNullable(fullName);
      return this;
    }

    public UpdateProfileMutation build() {
      return new UpdateProfileMutation(profilePhoto, coverPhoto, dob, gender, fullName);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<MediaInput> profilePhoto;
    private final Input<MediaInput> coverPhoto;
    private final Input<String> dob;
    private final Input<String> gender;
    private final Input<String> fullName;

    /**
     * Holds only the defined variables, in the order profilePhoto, coverPhoto, dob, gender,
     * fullName. Keys are variable names, so the name argument appears here as fullName.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<MediaInput> profilePhoto, Input<MediaInput> coverPhoto, Input<String> dob, Input<String> gender, Input<String> fullName) {
      this.profilePhoto = profilePhoto;
      this.coverPhoto = coverPhoto;
      this.dob = dob;
      this.gender = gender;
      this.fullName = fullName;
      // Only defined inputs get a key. A defined input whose value is null still gets a key,
      // mapped to null.
      if (profilePhoto.defined) {
        this.valueMap.put("profilePhoto", profilePhoto.value);
      }
      if (coverPhoto.defined) {
        this.valueMap.put("coverPhoto", coverPhoto.value);
      }
      if (dob.defined) {
        this.valueMap.put("dob", dob.value);
      }
      if (gender.defined) {
        this.valueMap.put("gender", gender.value);
      }
      if (fullName.defined) {
        this.valueMap.put("fullName", fullName.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (profilePhoto.defined) {
            // A MediaInput is written as a nested object through its own marshaller. A defined but
            // null value writes null under the key instead of skipping it.
            writer.writeObject("profilePhoto", profilePhoto.value != null ? profilePhoto.value.marshaller() : null);
          }
          if (coverPhoto.defined) {
            writer.writeObject("coverPhoto", coverPhoto.value != null ? coverPhoto.value.marshaller() : null);
          }
          if (dob.defined) {
            // Uses the same defined checks as the Variables constructor, so the marshalled request
            // and valueMap() list the same variables.
            writer.writeString("dob", dob.value);
          }
          if (gender.defined) {
            writer.writeString("gender", gender.value);
          }
          if (fullName.defined) {
            writer.writeString("fullName", fullName.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single root field, updateProfile, with five arguments. Each argument is bound to the
     * variable of the same name except name, which reads fullName. The true flag marks the object
     * as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateProfile", "updateProfile", new UnmodifiableMapBuilder<String, Object>(5)
          .put("profilePhoto", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "profilePhoto")
          .build())
          .put("coverPhoto", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "coverPhoto")
          .build())
          .put("dob", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "dob")
          .build())
          .put("gender", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "gender")
          .build())
          .put("name", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "fullName")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no profile object.
     */
    final UpdateProfile updateProfile;

    public Data(UpdateProfile updateProfile) {
      this.updateProfile = updateProfile;
    }

    public UpdateProfile updateProfile() {
      return this.updateProfile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null updateProfile is written as null rather than having marshaller() called on it.
          writer.writeObject($responseFields[0], updateProfile != null ? updateProfile.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single UpdateProfile.Mapper is created per Data.Mapper and reused for each map() call.
       */
      final UpdateProfile.Mapper updateProfileFieldMapper = new UpdateProfile.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested object's reader to this callback, which forwards it to
        // updateProfileFieldMapper.
        final UpdateProfile updateProfile = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateProfile>() {
          @Override
          public UpdateProfile read(ResponseReader reader) {
            return updateProfileFieldMapper.map(reader);
          }
        });
        return new Data(updateProfile);
      }
    }
  }

  public static class UpdateProfile {
    /**
     * Order matters, because the marshaller and the Mapper address fields by position. Index 1
     * must stay a custom-type field, since both sides cast it to ResponseField.CustomTypeField.
     * Only __typename and _id are flagged as required (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gender", "gender", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dob", "dob", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("respectPoint", "respectPoint", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("followerCount", "followerCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("followingCount", "followingCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("iAmFollowing", "iAmFollowing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("followsMe", "followsMe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coverPhoto", "coverPhoto", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String _id;
    final String name;
    final String gender;
    final String dob;
    final Integer respectPoint;
    final Integer followerCount;
    final Integer followingCount;
    final Boolean iAmFollowing;
    final Boolean followsMe;
    final Media profilePhoto;
    final Media coverPhoto;

    public UpdateProfile(String __typename, String _id, String name, String gender, String dob, Integer respectPoint, Integer followerCount, Integer followingCount, Boolean iAmFollowing, Boolean followsMe, Media profilePhoto, Media coverPhoto) {
      // __typename and _id are required, so a response missing either makes the Mapper's
      // constructor call throw instead of producing a partial profile. Every other field may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = name;
      this.gender = gender;
      this.dob = dob;
      this.respectPoint = respectPoint;
      this.followerCount = followerCount;
      this.followingCount = followingCount;
      this.iAmFollowing = iAmFollowing;
      this.followsMe = followsMe;
      this.profilePhoto = profilePhoto;
      this.coverPhoto = coverPhoto;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // _id is an ID scalar, so it goes through writeCustom with the cast descriptor. Putting
          // a different kind of field at index 1 would make this cast fail.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], gender);
          writer.writeString($responseFields[4], dob);
          writer.writeInt($responseFields[5], respectPoint);
          writer.writeInt($responseFields[6], followerCount);
          writer.writeInt($responseFields[7], followingCount);
          writer.writeBoolean($responseFields[8], iAmFollowing);
          writer.writeBoolean($responseFields[9], followsMe);
          writer.writeObject($responseFields[10], profilePhoto != null ? profilePhoto.marshaller() : null);
          writer.writeObject($responseFields[11], coverPhoto != null ? coverPhoto.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateProfile> {
      /**
       * One Media.Mapper serves both profilePhoto and coverPhoto, because the two fields select
       * the same Media shape.
       */
      final Media.Mapper mediaFieldMapper = new Media.Mapper();

      @Override
      public UpdateProfile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the ID scalar as a String. The cast relies on index 1 having been built with
        // forCustomType.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String gender = reader.readString($responseFields[3]);
        final String dob = reader.readString($responseFields[4]);
        final Integer respectPoint = reader.readInt($responseFields[5]);
        final Integer followerCount = reader.readInt($responseFields[6]);
        final Integer followingCount = reader.readInt($responseFields[7]);
        final Boolean iAmFollowing = reader.readBoolean($responseFields[8]);
        final Boolean followsMe = reader.readBoolean($responseFields[9]);
        final Media profilePhoto = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        final Media coverPhoto = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        // The arguments must follow the constructor's parameter order. Swapping two values of the
        // same type, such as name and gender or followerCount and followingCount, would compile
        // and mislabel the data without any error.
        return new UpdateProfile(__typename, _id, name, gender, dob, respectPoint, followerCount, followingCount, iAmFollowing, followsMe, profilePhoto, coverPhoto);
      }
    }
  }

  public static class Media {
    /**
     * Shape shared by profilePhoto and coverPhoto. Only __typename is required, while type, uri
     * and each of the three image sizes may be null independently.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String type;
    final String uri;
    final Image small;
    final Image medium;
    final Image original;

    public Media(String __typename, String type, String uri, Image small, Image medium, Image original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.uri = uri;
      this.small = small;
      this.medium = medium;
      this.original = original;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], uri);
          // Each size is null-checked before its marshaller() is taken. For example, a media
          // object with only original set writes null for small and medium.
          writer.writeObject($responseFields[3], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[4], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[5], original != null ? original.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Media> {
      /**
       * One Image.Mapper reads all three sizes, since small, medium and original share the same
       * Image selection.
       */
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public Media map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        final Image small = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final Image medium = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final Image original = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        return new Media(__typename, type, uri, small, medium, original);
      }
    }
  }

  public static class Image {
    /**
     * Four fields in the order __typename, height, width, uri. Height and width are boxed
     * Integers, so a missing dimension stays null rather than becoming 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final Integer height;
    final Integer width;
    final String uri;

    public Image(String __typename, Integer height, Integer width, String uri) {
      // Only __typename is enforced, so an Image with every other field null is accepted.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
      this.uri = uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], height);
          writer.writeInt($responseFields[2], width);
          writer.writeString($responseFields[3], uri);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer height = reader.readInt($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final String uri = reader.readString($responseFields[3]);
        // Height and width are both Integer, so passing them in the wrong order would not be
        // caught by the compiler.
        return new Image(__typename, height, width, uri);
      }
    }
  }
}
