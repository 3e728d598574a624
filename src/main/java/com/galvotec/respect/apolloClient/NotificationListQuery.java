/*
 * Describes a paged GraphQL query for notifications, taking a limit and a skip count. It maps each
 * notification, with who acted, that actor's profile photo sizes and what was acted on, between
 * the response and Java objects. A caller builds the query directly or through Builder, and the
 * two ints are stored in Variables, which the client reads through valueMap() or marshaller(). The
 * Data field descriptor binds the server arguments first and after to those variables by name.
 * Parsing runs from the top down through the nested Mapper classes, and each marshaller() writes
 * the same tree back, addressing fields by index into its class's $responseFields.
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

public final class NotificationListQuery implements Query<NotificationListQuery.Data, NotificationListQuery.Data, NotificationListQuery.Variables> {
  /**
   * Fixed opaque identifier returned unchanged by operationId(); nothing in this class derives or
   * checks it.
   */
  public static final String OPERATION_ID = "c33d2f630042dd20057727ad25a0897cf5cc05df265f2b502efe45f96a9335de";

  /**
   * Both variables are declared Int!, so both are required; the int parameters of the constructor
   * always supply a value. The notification field receives them as first and after.
   */
  public static final String QUERY_DOCUMENT = "query NotificationListQuery($limit: Int!, $skip: Int!) {\n"
      + "  notification(first: $limit, after: $skip) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    did\n"
      + "    postedOn\n"
      + "    who {\n"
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
      + "    what {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      type\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * A single shared instance returned by name(), matching the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NotificationListQuery";
    }
  };

  private final NotificationListQuery.Variables variables;

  /**
   * No range check is made. For example, new NotificationListQuery(20, 40) stores limit=20 and
   * skip=40, and negative numbers are stored just as given.
   */
  public NotificationListQuery(int limit, int skip) {
    variables = new NotificationListQuery.Variables(limit, skip);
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
  public NotificationListQuery.Data wrapData(NotificationListQuery.Data data) {
    return data;
  }

  @Override
  public NotificationListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NotificationListQuery.Data> responseFieldMapper() {
    // A new mapper on each call; it builds its own child mappers, so separate calls share no
    // mapper objects.
    return new NotificationListQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Returns a fresh Builder whose limit and skip both start at the int default of 0.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable helper. Each setter returns the same builder so calls can be chained. build() may be
   * called more than once and gives a new query each time with the current values.
   */
  public static final class Builder {
    /**
     * Stays 0 if limit(int) is never called, and build() then passes limit 0 to the query.
     */
    private int limit;

    /**
     * Stays 0 if skip(int) is never called.
     */
    private int skip;

    Builder() {
    }

    public Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    public Builder skip(int skip) {
      this.skip = skip;
      return this;
    }

    /**
     * For example, builder().limit(10).skip(30).build() gives the same variables as new
     * NotificationListQuery(10, 30).
     */
    public NotificationListQuery build() {
      return new NotificationListQuery(limit, skip);
    }
  }

  /**
   * Holds the two arguments both as fields, used by marshaller(), and as an ordered map, used by
   * valueMap(). Both views are filled once in the constructor and do not change afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final int limit;

    private final int skip;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() iterates limit before skip. transient
     * keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int limit, int skip) {
      this.limit = limit;
      this.skip = skip;
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; trying to modify it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The names written here must equal the $limit and $skip variable names in
          // QUERY_DOCUMENT, and they are written in that order.
          writer.writeInt("limit", limit);
          writer.writeInt("skip", skip);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map ties each server argument to a query variable by name: first to limit and
     * after to skip, each entry marked with kind Variable. The true marks the list as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("notification", "notification", new UnmodifiableMapBuilder<String, Object>(2)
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

    /**
     * Because the descriptor marks it nullable, this may be null as well as empty.
     */
    final List<Notification> notification;

    public Data(List<Notification> notification) {
      this.notification = notification;
    }

    public List<Notification> notification() {
      return this.notification;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Items are iterated as Object and cast one at a time to Notification before their
          // marshaller is taken.
          writer.writeList($responseFields[0], notification, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Notification) item).marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once and reused for every element of the notification list.
       */
      final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as a nested object and passed to notificationFieldMapper. The
        // returned list keeps the order of the response.
        final List<Notification> notification = reader.readList($responseFields[0], new ResponseReader.ListReader<Notification>() {
          @Override
          public Notification read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Notification>() {
              @Override
              public Notification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(notification);
      }
    }
  }

  public static class Notification {
    /**
     * marshal and map use indices 0 to 5. __typename and _id are required and the rest are
     * optional. who and what are nested objects read by their own mappers.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("did", "did", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postedOn", "postedOn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("who", "who", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("what", "what", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String did;

    final String postedOn;

    final Who who;

    final What what;

    /**
     * Rejects a null __typename or _id, while did, postedOn, who and what may be null. postedOn is
     * kept as a plain String and no date parsing is done here.
     */
    public Notification(String __typename, String _id, String did, String postedOn, Who who, What what) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.did = did;
      this.postedOn = postedOn;
      this.who = who;
      this.what = what;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], did);
          writer.writeString($responseFields[3], postedOn);
          // A null who or what is written as a null object instead of calling marshaller() on
          // null.
          writer.writeObject($responseFields[4], who != null ? who.marshaller() : null);
          writer.writeObject($responseFields[5], what != null ? what.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Notification> {
      /**
       * Both child mappers live as long as this mapper and are reused for each notification it
       * maps.
       */
      final Who.Mapper whoFieldMapper = new Who.Mapper();

      final What.Mapper whatFieldMapper = new What.Mapper();

      @Override
      public Notification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String did = reader.readString($responseFields[2]);
        final String postedOn = reader.readString($responseFields[3]);
        // readObject gives the callback a reader for the who sub-object; the what sub-object is
        // read the same way just below.
        final Who who = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Who>() {
          @Override
          public Who read(ResponseReader reader) {
            return whoFieldMapper.map(reader);
          }
        });
        final What what = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<What>() {
          @Override
          public What read(ResponseReader reader) {
            return whatFieldMapper.map(reader);
          }
        });
        return new Notification(__typename, _id, did, postedOn, who, what);
      }
    }
  }

  public static class Who {
    /**
     * Same required pair as Notification (__typename and _id). name, type and profilePhoto at
     * indices 2 to 4 are optional.
     */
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

    /**
     * Fails on a null __typename or _id; name, type and profilePhoto are stored as passed.
     */
    public Who(String __typename, String _id, String name, String type, ProfilePhoto profilePhoto) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = name;
      this.type = type;
      this.profilePhoto = profilePhoto;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], type);
          writer.writeObject($responseFields[4], profilePhoto != null ? profilePhoto.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Who> {
      final ProfilePhoto.Mapper profilePhotoFieldMapper = new ProfilePhoto.Mapper();

      @Override
      public Who map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        final ProfilePhoto profilePhoto = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<ProfilePhoto>() {
          @Override
          public ProfilePhoto read(ResponseReader reader) {
            return profilePhotoFieldMapper.map(reader);
          }
        });
        return new Who(__typename, _id, name, type, profilePhoto);
      }
    }
  }

  /**
   * This class is distinct from the same-named class in PageProfileQuery because it is nested in a
   * different outer class. It holds two optional sizes, each a separate type that carries only
   * __typename and uri.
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

    public static final class Mapper implements ResponseFieldMapper<ProfilePhoto> {
      /**
       * One mapper per size type, each reused for every profile photo this mapper reads.
       */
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
   * Only uri is optional. Small and Medium have identical layouts but are separate types, so each
   * has its own mapper and marshaller.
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
     * Reads index 0 and then index 1. A null __typename in the response fails in the constructor.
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
   * Same fields as Small, used only for the medium size of the profile photo.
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

  public static class What {
    /**
     * Unlike the other types in this query, _id is nullable here (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String type;

    /**
     * Only __typename is checked; _id may be null because its descriptor is nullable.
     */
    public What(String __typename, String _id, String type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = _id;
      this.type = type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom receives _id even when it is null, since this field is optional.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], type);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<What> {
      @Override
      public What map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType may give null for this nullable ID, and the What constructor accepts
        // that.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        return new What(__typename, _id, type);
      }
    }
  }
}
