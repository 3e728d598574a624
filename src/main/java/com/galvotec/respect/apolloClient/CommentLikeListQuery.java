/*
 * Describes a GraphQL query that fetches one comment by id together with a page of users who liked
 * it. The query passes its limit and skip to the like field as first and after. The constructor
 * requires a non-null id and stores all three inputs in Variables, which exposes them as an
 * ordered map and writes id as an ID custom type and the two counts as integers. Data.Mapper reads
 * singleComment, its mapper reads the like list one element at a time, and each Like hands its
 * profile photo to nested Small and Medium mappers. Every response class also writes itself back
 * out through marshaller(), using the same indexed table its Mapper reads.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.galvotec.respect.apolloClient.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CommentLikeListQuery implements Query<CommentLikeListQuery.Data, CommentLikeListQuery.Data, CommentLikeListQuery.Variables> {
  /**
   * Returned unchanged by operationId(). It is kept as an opaque string, and nothing here derives
   * it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "c97e8588bc8e21e0430dbe7549177746ec440bc210cc3239b1d95d16962fddfc";

  /**
   * The selection set must agree with the $responseFields tables below. A field added here is
   * never read unless a table entry and a mapper line are added with it.
   */
  public static final String QUERY_DOCUMENT = "query CommentLikeListQuery($id: ID!, $limit: Int!, $skip: Int!) {\n"
      + "  singleComment(id: $id) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    like(first: $limit, after: $skip) {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      name\n"
      + "      iAmFollowing\n"
      + "      followsMe\n"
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
      + "  }\n"
      + "}";

  /**
   * One shared instance, returned by name(), whose name matches the operation declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CommentLikeListQuery";
    }
  };

  private final CommentLikeListQuery.Variables variables;

  /**
   * Only id is checked, since limit and skip are primitives that cannot be null. Zero or negative
   * counts are not rejected and pass through as given. For example, ("abc", 20, 40) yields a
   * valueMap of id=abc, limit=20, skip=40.
   */
  public CommentLikeListQuery(String id, int limit, int skip) {
    Utils.checkNotNull(id, "id == null");
    variables = new CommentLikeListQuery.Variables(id, limit, skip);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped type, so the mapped response is returned as is.
   */
  @Override
  public CommentLikeListQuery.Data wrapData(CommentLikeListQuery.Data data) {
    return data;
  }

  @Override
  public CommentLikeListQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call builds a new Data.Mapper along with its chain of nested mappers.
   */
  @Override
  public ResponseFieldMapper<CommentLikeListQuery.Data> responseFieldMapper() {
    return new CommentLikeListQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Keeps the inputs as plain fields for marshaller() and in valueMap for valueMap(). Both are
   * filled once in the constructor.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final int limit;

    private final int skip;

    /**
     * Insertion order is id, limit, skip, and LinkedHashMap preserves it. Being transient, the map
     * is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, int limit, int skip) {
      this.id = id;
      this.limit = limit;
      this.skip = skip;
      this.valueMap.put("id", id);
      // The int values are boxed to Integer when they are stored in the map.
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    /**
     * Returns a read-only view, so callers cannot change the variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * id is written under the ID custom type to match the $id: ID! declaration, while limit and
     * skip are written as plain integers.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeInt("limit", limit);
          writer.writeInt("skip", skip);
        }
      };
    }
  }

  /**
   * Root of the response. singleComment may be null, because its field is marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Binds the field's id argument to the id variable. The true flag marks singleComment as
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("singleComment", "singleComment", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SingleComment singleComment;

    public Data(SingleComment singleComment) {
      this.singleComment = singleComment;
    }

    /**
     * Returns null when the response carried no comment, so callers must check before calling
     * like().
     */
    public SingleComment singleComment() {
      return this.singleComment;
    }

    /**
     * A null singleComment is written as a null object instead of calling marshaller() on it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], singleComment != null ? singleComment.marshaller() : null);
        }
      };
    }

    /**
     * Creates one SingleComment.Mapper and reuses it on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SingleComment.Mapper singleCommentFieldMapper = new SingleComment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final SingleComment singleComment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SingleComment>() {
          @Override
          public SingleComment read(ResponseReader reader) {
            return singleCommentFieldMapper.map(reader);
          }
        });
        return new Data(singleComment);
      }
    }
  }

  /**
   * The requested comment. Its __typename and _id are required, and its like list may be null.
   */
  public static class SingleComment {
    /**
     * The like field's first and after arguments are bound to the limit and skip variables, so the
     * argument names differ from the variable names. With limit 20 and skip 40, the field is sent
     * first 20 and after 40. Index 1 must stay a forCustomType entry for the casts below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("like", "like", new UnmodifiableMapBuilder<String, Object>(2)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
          .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "skip")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final List<Like> like;

    /**
     * checkNotNull returns the value it checks, so a missing __typename or _id fails here during
     * mapping.
     */
    public SingleComment(String __typename, String _id, List<Like> like) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.like = like;
    }

    /**
     * The page of likers. It is null when the response carried no list, so callers must check
     * before iterating.
     */
    public List<Like> like() {
      return this.like;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          // Each raw list item is cast back to Like and written through its own marshaller.
          writer.writeList($responseFields[2], like, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Like) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * One Like.Mapper serves every element of the like list.
     */
    public static final class Mapper implements ResponseFieldMapper<SingleComment> {
      final Like.Mapper likeFieldMapper = new Like.Mapper();

      @Override
      public SingleComment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // readList calls this once per liker. Each element is read as an object, so a page of five
        // likers becomes a five-item list in response order.
        final List<Like> like = reader.readList($responseFields[2], new ResponseReader.ListReader<Like>() {
          @Override
          public Like read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Like>() {
              @Override
              public Like read(ResponseReader reader) {
                return likeFieldMapper.map(reader);
              }
            });
          }
        });
        return new SingleComment(__typename, _id, like);
      }
    }
  }

  /**
   * One user who liked the comment. __typename and _id are required, while name, iAmFollowing,
   * followsMe and profilePhoto may be null.
   */
  public static class Like {
    /**
     * marshaller() and Mapper.map() use these positions directly, so reordering entries means
     * renumbering indices 0 to 5 in both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("iAmFollowing", "iAmFollowing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("followsMe", "followsMe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String name;

    final Boolean iAmFollowing;

    final Boolean followsMe;

    final ProfilePhoto profilePhoto;

    /**
     * Both follow flags are boxed Booleans, so an absent value stays null instead of becoming
     * false.
     */
    public Like(String __typename, String _id, String name, Boolean iAmFollowing, Boolean followsMe, ProfilePhoto profilePhoto) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = name;
      this.iAmFollowing = iAmFollowing;
      this.followsMe = followsMe;
      this.profilePhoto = profilePhoto;
    }

    /**
     * Writes the liker's fields in table order. A missing profile photo is written as a null
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeBoolean($responseFields[3], iAmFollowing);
          writer.writeBoolean($responseFields[4], followsMe);
          writer.writeObject($responseFields[5], profilePhoto != null ? profilePhoto.marshaller() : null);
        }
      };
    }

    /**
     * Reads the liker's scalar fields and hands profilePhoto to a ProfilePhoto.Mapper held as a
     * field.
     */
    public static final class Mapper implements ResponseFieldMapper<Like> {
      final ProfilePhoto.Mapper profilePhotoFieldMapper = new ProfilePhoto.Mapper();

      @Override
      public Like map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // readBoolean returns a boxed value here, so a null from the response reaches the
        // constructor unchanged.
        final Boolean iAmFollowing = reader.readBoolean($responseFields[3]);
        final Boolean followsMe = reader.readBoolean($responseFields[4]);
        final ProfilePhoto profilePhoto = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<ProfilePhoto>() {
          @Override
          public ProfilePhoto read(ResponseReader reader) {
            return profilePhotoFieldMapper.map(reader);
          }
        });
        return new Like(__typename, _id, name, iAmFollowing, followsMe, profilePhoto);
      }
    }
  }

  /**
   * The liker's picture sizes. Only small and medium are selected, each with a uri alone.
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
     * Each size is written through its own marshaller, or as a null object when absent.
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
     * Keeps one mapper per size and reuses both for every liker.
     */
    public static final class Mapper implements ResponseFieldMapper<ProfilePhoto> {
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      @Override
      public ProfilePhoto map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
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
   * One picture size with just a uri. A null uri is kept, while a null __typename fails in the
   * constructor.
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
     * Reads __typename, then uri, in table order.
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
   * Same shape and rules as Small, used for the medium picture size.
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

    /**
     * Reads the same two fields as Small.Mapper and builds a Medium.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium> {
      @Override
      public Medium map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium(__typename, uri);
      }
    }
  }
}
