/*
 * Describes a GraphQL mutation that adds a GIF comment under a parent id, bundling its query text,
 * a fixed operation id and name, and its input variables. Callers create it through the
 * constructor or Builder, both of which require a non-null parent and photo, and Variables
 * supplies those inputs as an ordered map and through a marshaller. Decoding runs top-down:
 * Data.Mapper reads addGifComment, whose mapper hands the author, the author's photo sizes and
 * each item of the photo list to nested mappers. Each response class also writes itself back out
 * through marshaller(), indexing the same field table its Mapper reads.
 */
package com.galvotec.respect.apolloClient;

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
import java.util.List;
import java.util.Map;

public final class CommentGifPostMutation implements Mutation<CommentGifPostMutation.Data, CommentGifPostMutation.Data, CommentGifPostMutation.Variables> {
  /**
   * Returned unchanged by operationId(). It is kept as an opaque string, and nothing in this class
   * computes it or checks it against QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "04147e7a358968ce953794ef38bca3aa30b99550943b2dba405cbb253baade3c";

  /**
   * The selection set in this text must agree with the $responseFields tables below. Each Mapper
   * reads only the fields its table lists, so a field added here without a table entry and a
   * matching read in the mapper is never read.
   */
  public static final String QUERY_DOCUMENT = "mutation CommentGifPostMutation($parent: ID!, $photo: MediaInput!) {\n"
      + "  addGifComment(parent: $parent, photo: $photo) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    message\n"
      + "    likeCount\n"
      + "    hasLiked\n"
      + "    postedOn\n"
      + "    from {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      name\n"
      + "      type\n"
      + "      profilePhoto {\n"
      + "        __typename\n"
      + "        small {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    photo {\n"
      + "      __typename\n"
      + "      type\n"
      + "      uri\n"
      + "      small {\n"
      + "        __typename\n"
      + "        uri\n"
      + "        height\n"
      + "        width\n"
      + "      }\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        uri\n"
      + "        height\n"
      + "        width\n"
      + "      }\n"
      + "      original {\n"
      + "        __typename\n"
      + "        uri\n"
      + "        height\n"
      + "        width\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * One shared anonymous instance is returned by every name() call. Its name matches the operation
   * name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CommentGifPostMutation";
    }
  };

  /**
   * Set once in the constructor and returned as is by variables(). This is the only place the
   * operation keeps parent and photo.
   */
  private final CommentGifPostMutation.Variables variables;

  /**
   * Both inputs are checked before Variables is built, so every instance carries a non-null parent
   * and photo. Builder.build() ends in this same constructor.
   */
  public CommentGifPostMutation(String parent, MediaInput photo) {
    Utils.checkNotNull(parent, "parent == null");
    Utils.checkNotNull(photo, "photo == null");
    variables = new CommentGifPostMutation.Variables(parent, photo);
  }

  /**
   * Returns the static id as it stands. The value does not depend on the variables, so every
   * instance of this mutation reports the same id.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Returns the same static text for every instance. The per-call inputs travel separately through
   * variables().
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped type in this operation's signature, so the mapped
   * response is passed through untouched.
   */
  @Override
  public CommentGifPostMutation.Data wrapData(CommentGifPostMutation.Data data) {
    return data;
  }

  @Override
  public CommentGifPostMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call builds a fresh Data.Mapper, and that mapper builds its own chain of nested mappers
   * for the comment, author, photo sizes and photo list.
   */
  @Override
  public ResponseFieldMapper<CommentGifPostMutation.Data> responseFieldMapper() {
    return new CommentGifPostMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * This is the route into Builder from outside the package, because Builder's constructor is
   * package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects parent and photo through chained setters. Both fields stay null until they are set,
   * and nothing is checked until build(). Setters may come in any order or be repeated, and the
   * last value given wins.
   */
  public static final class Builder {
    private String parent;

    private MediaInput photo;

    Builder() {
    }

    /**
     * Returns this builder, so calls chain, for example builder().parent(id).photo(media).build().
     */
    public Builder parent(String parent) {
      this.parent = parent;
      return this;
    }

    public Builder photo(MediaInput photo) {
      this.photo = photo;
      return this;
    }

    /**
     * Fails with the named message if either input was never set or was set to null. Otherwise it
     * passes both to the public constructor, which checks them again.
     */
    public CommentGifPostMutation build() {
      Utils.checkNotNull(parent, "parent == null");
      Utils.checkNotNull(photo, "photo == null");
      return new CommentGifPostMutation(parent, photo);
    }
  }

  /**
   * Holds the inputs in two forms: plain fields that marshaller() writes from, and valueMap for
   * valueMap(). Both are filled in the constructor and not changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final String parent;

    private final MediaInput photo;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists parent before photo. Because the
     * field is transient, Java serialization of Variables leaves the map out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String parent, MediaInput photo) {
      this.parent = parent;
      this.photo = photo;
      this.valueMap.put("parent", parent);
      this.valueMap.put("photo", photo);
    }

    /**
     * Returns a read-only view of the internal map, so callers cannot add, remove or replace
     * variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller that reads the final fields when it runs, so it always
     * writes the values fixed at construction.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // parent is written under the ID custom type rather than as a plain string, so it is
          // encoded the way the $parent: ID! declaration in the query expects.
          writer.writeCustom("parent", CustomType.ID, parent);
          // photo is written as a nested object by its own marshaller. The constructors guarantee
          // photo is non-null, so calling marshaller() on it cannot hit a null here.
          writer.writeObject("photo", photo.marshaller());
        }
      };
    }
  }

  /**
   * Root of the response. It holds only addGifComment, which may be null because its field is
   * marked optional in the table below.
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry binds the field's parent and photo arguments to the variables of the same
     * names. The true flag marks addGifComment as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addGifComment", "addGifComment", new UnmodifiableMapBuilder<String, Object>(2)
        .put("parent", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "parent")
          .build())
        .put("photo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "photo")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final AddGifComment addGifComment;

    public Data(AddGifComment addGifComment) {
      this.addGifComment = addGifComment;
    }

    /**
     * Returns the decoded comment, or null when the response carried none, so callers must check
     * before reading from it.
     */
    public AddGifComment addGifComment() {
      return this.addGifComment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null addGifComment is written as a null object instead of calling marshaller() on
          // it, which keeps the write symmetric with the nullable read.
          writer.writeObject($responseFields[0], addGifComment != null ? addGifComment.marshaller() : null);
        }
      };
    }

    /**
     * Builds one AddGifComment.Mapper as a field and reuses it on every map call. The nested
     * mappers keep only other mappers as fields, so reuse carries nothing over between responses.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AddGifComment.Mapper addGifCommentFieldMapper = new AddGifComment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands a reader scoped to the addGifComment object to the inner mapper, and
        // the result becomes Data's only field.
        final AddGifComment addGifComment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddGifComment>() {
          @Override
          public AddGifComment read(ResponseReader reader) {
            return addGifCommentFieldMapper.map(reader);
          }
        });
        return new Data(addGifComment);
      }
    }
  }

  /**
   * The comment the mutation returns. __typename and _id are required and checked in the
   * constructor, while message, likeCount, hasLiked, postedOn, from and photo may each be null.
   */
  public static class AddGifComment {
    /**
     * Order matters here: marshaller() and Mapper.map() both address fields by index into this
     * array, so inserting or moving an entry means renumbering every index below. Index 1 is built
     * with forCustomType, which makes the CustomTypeField cast on it valid. Index 7 is built with
     * forList, so photo arrives as a list of objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("likeCount", "likeCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasLiked", "hasLiked", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postedOn", "postedOn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("from", "from", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photo", "photo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required fields use the value checkNotNull returns, so the check and the assignment happen
     * in one step.
     */
    final String __typename;

    final String _id;

    final String message;

    final Integer likeCount;

    final Boolean hasLiked;

    final String postedOn;

    final From from;

    final List<Photo> photo;

    /**
     * A response missing __typename or _id fails here while mapping, instead of producing a
     * comment without an identity.
     */
    public AddGifComment(String __typename, String _id, String message, Integer likeCount, Boolean hasLiked, String postedOn, From from, List<Photo> photo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.message = message;
      this.likeCount = likeCount;
      this.hasLiked = hasLiked;
      this.postedOn = postedOn;
      this.from = from;
      this.photo = photo;
    }

    /**
     * Writes the eight fields in table order. Nullable scalars go out as null when absent, while
     * nested objects and the list each get their own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast works only because index 1 was built with forCustomType. If that entry became
          // a plain string field, this line would fail with a ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], message);
          writer.writeInt($responseFields[3], likeCount);
          writer.writeBoolean($responseFields[4], hasLiked);
          writer.writeString($responseFields[5], postedOn);
          // A null author is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[6], from != null ? from.marshaller() : null);
          // The list writer receives raw items, so each item is cast back to Photo and written
          // through that photo's own marshaller.
          writer.writeList($responseFields[7], photo, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Photo) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Holds one From.Mapper and one Photo.Mapper. The second is reused for every element of the
     * photo list.
     */
    public static final class Mapper implements ResponseFieldMapper<AddGifComment> {
      final From.Mapper fromFieldMapper = new From.Mapper();

      final Photo.Mapper photoFieldMapper = new Photo.Mapper();

      @Override
      public AddGifComment map(ResponseReader reader) {
        // Fields are read in table order, from index 0 to 7, and then passed to the constructor in
        // that same order.
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final Integer likeCount = reader.readInt($responseFields[3]);
        final Boolean hasLiked = reader.readBoolean($responseFields[4]);
        final String postedOn = reader.readString($responseFields[5]);
        // Only the author object goes through fromFieldMapper, which reads it into a From
        // including its profile photo sizes.
        final From from = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<From>() {
          @Override
          public From read(ResponseReader reader) {
            return fromFieldMapper.map(reader);
          }
        });
        // readList calls this ListReader once per element. Each element is read as an object and
        // mapped by the shared photoFieldMapper, so a response with three photos yields a
        // three-item list in the same order.
        final List<Photo> photo = reader.readList($responseFields[7], new ResponseReader.ListReader<Photo>() {
          @Override
          public Photo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Photo>() {
              @Override
              public Photo read(ResponseReader reader) {
                return photoFieldMapper.map(reader);
              }
            });
          }
        });
        // Construction runs the required-field checks, so a missing __typename or _id surfaces
        // here as a failure.
        return new AddGifComment(__typename, _id, message, likeCount, hasLiked, postedOn, from, photo);
      }
    }
  }

  /**
   * The comment's author. __typename and _id are required, while name, type and profilePhoto may
   * be null.
   */
  public static class From {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String name;

    final String type;

    final ProfilePhoto profilePhoto;

    public From(String __typename, String _id, String name, String type, ProfilePhoto profilePhoto) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = name;
      this.type = type;
      this.profilePhoto = profilePhoto;
    }

    /**
     * Writes the author's four scalar fields, then the profile photo, or a null object when there
     * is none.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // As in AddGifComment, index 1 must stay a forCustomType entry for this cast to hold.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], type);
          writer.writeObject($responseFields[4], profilePhoto != null ? profilePhoto.marshaller() : null);
        }
      };
    }

    /**
     * Reads the scalar fields directly and hands profilePhoto to a ProfilePhoto.Mapper kept as a
     * field.
     */
    public static final class Mapper implements ResponseFieldMapper<From> {
      final ProfilePhoto.Mapper profilePhotoFieldMapper = new ProfilePhoto.Mapper();

      @Override
      public From map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        // The nested reader covers only the profilePhoto object, whose small and medium entries
        // are mapped in turn.
        final ProfilePhoto profilePhoto = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<ProfilePhoto>() {
          @Override
          public ProfilePhoto read(ResponseReader reader) {
            return profilePhotoFieldMapper.map(reader);
          }
        });
        return new From(__typename, _id, name, type, profilePhoto);
      }
    }
  }

  /**
   * The author's picture sizes. Only small and medium are selected, and each carries a uri alone.
   */
  public static class ProfilePhoto {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small small;

    final Medium medium;

    public ProfilePhoto(String __typename, Small small, Medium medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    /**
     * A missing size is written as a null object. A present one is written through its own
     * marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
        }
      };
    }

    /**
     * Keeps one mapper per size. Both are stateless, so reusing them across responses carries
     * nothing over.
     */
    public static final class Mapper implements ResponseFieldMapper<ProfilePhoto> {
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      @Override
      public ProfilePhoto map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The small and medium entries are read the same way, each through its own mapper.
        final Small small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small>() {
          @Override
          public Small read(ResponseReader reader) {
            return smallFieldMapper.map(reader);
          }
        });
        final Medium medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium>() {
          @Override
          public Medium read(ResponseReader reader) {
            return mediumFieldMapper.map(reader);
          }
        });
        return new ProfilePhoto(__typename, small, medium);
      }
    }
  }

  /**
   * One author photo size that carries only a uri. It is a separate class from Small1, which also
   * carries height and width for the comment's own photo.
   */
  public static class Small {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    public Small(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Reads __typename, then uri. A null uri is kept as null, but a null __typename fails in the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Small> {
      @Override
      public Small map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small(__typename, uri);
      }
    }
  }

  /**
   * Same shape and rules as Small, used for the medium author photo size.
   */
  public static class Medium {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    public Medium(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Medium> {
      @Override
      public Medium map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium(__typename, uri);
      }
    }
  }

  /**
   * One element of the comment's photo list: a type and uri plus three sized variants, any of
   * which may be null.
   */
  public static class Photo {
    /**
     * Indices 3 to 5 map to Small1, Medium1 and Original in marshaller() and Mapper.map(), so keep
     * this order in step with both.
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

    final Small1 small;

    final Medium1 medium;

    final Original original;

    public Photo(String __typename, String type, String uri, Small1 small, Medium1 medium, Original original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.uri = uri;
      this.small = small;
      this.medium = medium;
      this.original = original;
    }

    /**
     * Writes type and uri, then each size through its own marshaller, or a null object when that
     * size is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], uri);
          writer.writeObject($responseFields[3], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[4], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[5], original != null ? original.marshaller() : null);
        }
      };
    }

    /**
     * Holds one mapper per size class. Because these sizes use Small1 and Medium1 rather than
     * Small and Medium, their height and width are read as well.
     */
    public static final class Mapper implements ResponseFieldMapper<Photo> {
      final Small1.Mapper small1FieldMapper = new Small1.Mapper();

      final Medium1.Mapper medium1FieldMapper = new Medium1.Mapper();

      final Original.Mapper originalFieldMapper = new Original.Mapper();

      @Override
      public Photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        // Each size is read through its own mapper. A missing size comes back as null, and the
        // Photo constructor accepts that.
        final Small1 small = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Small1>() {
          @Override
          public Small1 read(ResponseReader reader) {
            return small1FieldMapper.map(reader);
          }
        });
        final Medium1 medium = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Medium1>() {
          @Override
          public Medium1 read(ResponseReader reader) {
            return medium1FieldMapper.map(reader);
          }
        });
        final Original original = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Original>() {
          @Override
          public Original read(ResponseReader reader) {
            return originalFieldMapper.map(reader);
          }
        });
        return new Photo(__typename, type, uri, small, medium, original);
      }
    }
  }

  /**
   * One size of the comment photo: a uri plus height and width as nullable integers. A missing
   * dimension stays null and does not default to zero.
   */
  public static class Small1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    final Integer height;

    final Integer width;

    public Small1(String __typename, String uri, Integer height, Integer width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    /**
     * Boxed Integer values go to writeInt as they are, so a null height or width is written out as
     * null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    /**
     * Reads the four fields in table order. Only __typename is required, and it is checked in the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Small1> {
      @Override
      public Small1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Small1(__typename, uri, height, width);
      }
    }
  }

  /**
   * Same fields and rules as Small1, used for the photo's medium size.
   */
  public static class Medium1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    final Integer height;

    final Integer width;

    public Medium1(String __typename, String uri, Integer height, Integer width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    /**
     * Reads the same four fields as Small1.Mapper and builds a Medium1.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium1> {
      @Override
      public Medium1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Medium1(__typename, uri, height, width);
      }
    }
  }

  /**
   * Same fields and rules as Small1, used for the full-size variant of the photo.
   */
  public static class Original {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    final Integer height;

    final Integer width;

    public Original(String __typename, String uri, Integer height, Integer width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    /**
     * Reads the same four fields as the other size mappers and builds an Original.
     */
    public static final class Mapper implements ResponseFieldMapper<Original> {
      @Override
      public Original map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Original(__typename, uri, height, width);
      }
    }
  }
}
