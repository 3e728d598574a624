/*
 * Builds the GraphQL request for the users that a given user follows, one page at a time, and maps
 * the JSON reply into immutable value objects. The constructor checks the id and packs id, limit
 * and skip into Variables; the marshaller sends them, with limit and skip becoming the first and
 * after arguments of the following field. Parsing runs top-down: Data.Mapper reads user,
 * User.Mapper reads each list item through Following.Mapper, which hands profilePhoto to
 * ProfilePhoto.Mapper and from there to Small and Medium. Marshallers retrace the same tree
 * outward. Every response type's static $responseFields array fixes the field order that both its
 * mapper and its marshaller index into.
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

/**
 * Each instance is bound to one set of variables, while the id, document text and name are static
 * and shared across instances.
 */
public final class UserFollowingListQuery implements Query<UserFollowingListQuery.Data, UserFollowingListQuery.Data, UserFollowingListQuery.Variables> {
  /**
   * Handed back unchanged by operationId(), as an opaque constant.
   */
  public static final String OPERATION_ID = "9eec1643a3589c9a75e909eabd21b3231b4443fb0d232b231cafe60ea9b43c7e";

  /**
   * Every field selected here, each __typename included, has a ResponseField entry below that is
   * read in the same position, so the text and those arrays must be edited together.
   */
  public static final String QUERY_DOCUMENT = "query UserFollowingListQuery($id: ID!, $limit: Int!, $skip: Int!) {\n"
      + "  user(id: $id) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    following(first: $limit, after: $skip) {\n"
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
   * The returned name equals the operation name written at the start of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UserFollowingListQuery";
    }
  };

  /**
   * Assigned once by the constructor and returned as is by variables().
   */
  private final UserFollowingListQuery.Variables variables;

  /**
   * Example: new UserFollowingListQuery("u1", 10, 30) keeps id "u1", limit 10 and skip 30, sent as
   * following(first: 10, after: 30). Neither int is range-checked here, so zero or negative
   * numbers go out as given.
   */
  public UserFollowingListQuery(String id, int limit, int skip) {
    // Rejects a null id up front, in line with the ID! declaration of $id in the document.
    Utils.checkNotNull(id, "id == null");
    variables = new UserFollowingListQuery.Variables(id, limit, skip);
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
  public UserFollowingListQuery.Data wrapData(UserFollowingListQuery.Data data) {
    return data;
  }

  @Override
  public UserFollowingListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UserFollowingListQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; that mapper builds its nested User.Mapper once, as a
    // field.
    return new UserFollowingListQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Stores the inputs both as typed fields, used by marshaller(), and in valueMap, used by
   * valueMap(); both are filled from the same constructor arguments.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final int limit;

    private final int skip;

    /**
     * A LinkedHashMap, so iteration yields id, limit, skip in insertion order; transient leaves it
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, int limit, int skip) {
      this.id = id;
      this.limit = limit;
      this.skip = skip;
      this.valueMap.put("id", id);
      // Autoboxing turns limit 10 into Integer 10 inside the map.
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view: writes through it throw, and it reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id goes out through the custom scalar ID, while limit and skip go out as GraphQL Int
          // values.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeInt("limit", limit);
          writer.writeInt("skip", skip);
        }
      };
    }
  }

  /**
   * The reply's root holds one optional user, which can be null since its field entry is marked
   * optional.
   */
  public static class Data implements Operation.Data {
    /**
     * id is given as a reference to the variable of that name, not as a value, so the static entry
     * fits every instance.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("user", "user", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final User user;

    public Data(User user) {
      this.user = user;
    }

    public User user() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object for a missing user rather than dereferencing it.
          writer.writeObject($responseFields[0], user != null ? user.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One User.Mapper per Data.Mapper, reused across reads.
       */
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader is positioned on the user object and passes it to User.Mapper; whatever
        // comes back, null included, goes into Data.
        final User user = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new Data(user);
      }
    }
  }

  public static class User {
    /**
     * __typename and _id (entries 0 and 1) are required; following (entry 2) is an optional list
     * whose first and after arguments name the limit and skip variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("following", "following", new UnmodifiableMapBuilder<String, Object>(2)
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

    final List<Following> following;

    public User(String __typename, String _id, List<Following> following) {
      // Required values: a null __typename or _id is rejected, so no User is built from a reply
      // without them.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      // Stored as given; may be null because the following field is optional.
      this.following = following;
    }

    public List<Following> following() {
      return this.following;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          // Items are cast to Following one at a time and written by their own marshallers, so the
          // list may contain only Following objects.
          writer.writeList($responseFields[2], following, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Following) item).marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      /**
       * Created once per User.Mapper and used for every entry of the list.
       */
      final Following.Mapper followingFieldMapper = new Following.Mapper();

      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as the custom type ID, matching how the id variable is written.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Called once per element, with each element's reader passed to Following.Mapper; a page
        // of four entries gives four map calls in reply order.
        final List<Following> following = reader.readList($responseFields[2], new ResponseReader.ListReader<Following>() {
          @Override
          public Following read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Following>() {
              @Override
              public Following read(ResponseReader reader) {
                return followingFieldMapper.map(reader);
              }
            });
          }
        });
        // Reads happened in $responseFields order: __typename, _id, following.
        return new User(__typename, _id, following);
      }
    }
  }

  public static class Following {
    /**
     * Only entries 0 and 1 are required; name, both flags and profilePhoto may be absent, and the
     * entry still maps.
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

    /**
     * Boxed Boolean, so an absent value stays null and is not read as false.
     */
    final Boolean iAmFollowing;

    final Boolean followsMe;

    final ProfilePhoto profilePhoto;

    /**
     * Only __typename and _id are null-checked; the other four arguments are kept exactly as
     * passed.
     */
    public Following(String __typename, String _id, String name, Boolean iAmFollowing, Boolean followsMe, ProfilePhoto profilePhoto) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = name;
      this.iAmFollowing = iAmFollowing;
      this.followsMe = followsMe;
      this.profilePhoto = profilePhoto;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeBoolean($responseFields[3], iAmFollowing);
          writer.writeBoolean($responseFields[4], followsMe);
          // The six writes follow $responseFields order, with null written for a missing
          // profilePhoto.
          writer.writeObject($responseFields[5], profilePhoto != null ? profilePhoto.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Following> {
      /**
       * Reused for the profile photo of every entry this mapper reads.
       */
      final ProfilePhoto.Mapper profilePhotoFieldMapper = new ProfilePhoto.Mapper();

      @Override
      public Following map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Boolean iAmFollowing = reader.readBoolean($responseFields[3]);
        final Boolean followsMe = reader.readBoolean($responseFields[4]);
        // profilePhoto is entry 5 and the last field read; the nested reader delegates to the
        // shared ProfilePhoto.Mapper.
        final ProfilePhoto profilePhoto = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<ProfilePhoto>() {
          @Override
          public ProfilePhoto read(ResponseReader reader) {
            return profilePhotoFieldMapper.map(reader);
          }
        });
        return new Following(__typename, _id, name, iAmFollowing, followsMe, profilePhoto);
      }
    }
  }

  public static class ProfilePhoto {
    /**
     * small and medium are both optional, so a photo can have one size, both or none.
     */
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A size is marshalled only if present; otherwise a null object is written in its place.
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ProfilePhoto> {
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      @Override
      public ProfilePhoto map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads small before medium, each through its own mapper field.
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
   * A single image size, with a required __typename and an optional uri.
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
      // A null uri is accepted, and its content is not validated.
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
     * Holds no state and reads __typename first, then uri.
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
   * Same fields and rules as Small, as its own type for the medium size.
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
     * Reads __typename, then uri, with no state kept between calls.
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
