/*
 * Builds a GraphQL query that fetches a page by id together with a window of its "respect"
 * entries, each carrying a name, two follow flags and small/medium profile photo URIs. The
 * constructor packs its arguments into Variables, which hands them to the runtime both as a
 * name-to-value map and through a marshaller. Responses are parsed top-down: Data.Mapper reads
 * "page" through Page.Mapper, which reads each list item through Respect.Mapper, which reads
 * "profilePhoto" through ProfilePhoto.Mapper, which in turn uses Small.Mapper and Medium.Mapper.
 * Every model's marshaller writes the same fields back in the same order. Each model keeps a
 * static $responseFields array that its mapper and marshaller index by position, so the array
 * order, the mapper reads and the marshaller writes must change together.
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

public final class PageRespectListQuery implements Query<PageRespectListQuery.Data, PageRespectListQuery.Data, PageRespectListQuery.Variables> {
  /**
   * Returned unchanged by operationId() and never derived from QUERY_DOCUMENT here, so editing the
   * query text leaves this value as it is.
   */
  public static final String OPERATION_ID = "2a8e381fb8fd6bc52b303259ba815002623e519294d41a8ff3c021ee44669dfd";

  /**
   * Field names selected here must match the names in the $responseFields arrays below, because
   * the mappers look values up by those names. The $limit variable feeds respect's "first"
   * argument and $skip feeds "after".
   */
  public static final String QUERY_DOCUMENT = "query PageRespectListQuery($id: ID!, $limit: Int!, $skip: Int!) {\n"
      + "  page(id: $id) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    respect(first: $limit, after: $skip) {\n"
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
   * A single shared instance; name() always returns this same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PageRespectListQuery";
    }
  };

  private final PageRespectListQuery.Variables variables;

  /**
   * Only id is null-checked. limit and skip go through without any range check, so zero or
   * negative values reach the server as given. Example: new PageRespectListQuery("p1", 20, 40)
   * sends respect(first: 20, after: 40).
   */
  public PageRespectListQuery(String id, int limit, int skip) {
    Utils.checkNotNull(id, "id == null");
    variables = new PageRespectListQuery.Variables(id, limit, skip);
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
  public PageRespectListQuery.Data wrapData(PageRespectListQuery.Data data) {
    return data;
  }

  @Override
  public PageRespectListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PageRespectListQuery.Data> responseFieldMapper() {
    // Each call builds a new mapper tree, and every mapper creates its child mappers as fields
    // once, at construction.
    return new PageRespectListQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends Operation.Variables {
    private final String id;

    private final int limit;

    private final int skip;

    /**
     * LinkedHashMap keeps the keys in insertion order: id, limit, skip. The transient modifier
     * only affects Java serialization; the map is still filled by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, int limit, int skip) {
      this.id = id;
      this.limit = limit;
      this.skip = skip;
      // Keys must equal the variable names declared in QUERY_DOCUMENT ($id, $limit, $skip). The
      // int values are autoboxed to Integer.
      this.valueMap.put("id", id);
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables. The view is backed
      // by the live map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id is written as the custom ID scalar rather than a plain string, so the runtime
          // encodes it with whatever adapter is registered for CustomType.ID. limit and skip are
          // written as ints in declaration order.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeInt("limit", limit);
          writer.writeInt("skip", skip);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The "page" field's id argument is declared as a reference to the variable named "id", not as
     * a literal value. The field is marked nullable (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("page", "page", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Page page;

    public Data(Page page) {
      this.page = page;
    }

    public Page page() {
      return this.page;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // An absent page is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], page != null ? page.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final Page.Mapper pageFieldMapper = new Page.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader is the callback the reader uses to build a Page from the nested object.
        // Because the field is nullable, a response without a page leaves Data holding null.
        final Page page = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Page>() {
          @Override
          public Page read(ResponseReader reader) {
            return pageFieldMapper.map(reader);
          }
        });
        return new Data(page);
      }
    }
  }

  public static class Page {
    /**
     * Index 0 is __typename, 1 is _id and 2 is respect. The marshaller and Mapper below rely on
     * exactly these positions, including the casts on index 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("respect", "respect", new UnmodifiableMapBuilder<String, Object>(2)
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

    final List<Respect> respect;

    public Page(String __typename, String _id, List<Respect> respect) {
      // __typename and _id are mandatory. If either is null, checkNotNull throws, which aborts
      // building this Page and so the whole response parse.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      // respect may be null, since its field is declared nullable; callers of respect() must allow
      // for that.
      this.respect = respect;
    }

    public List<Respect> respect() {
      return this.respect;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, the subtype that
          // forCustomType created for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeList($responseFields[2], respect, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              // items arrives as a raw List, so each element is cast to Respect. Any other element
              // type would throw ClassCastException.
              for (Object item : items) {
                itemWriter.writeObject(((Respect) item).marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Page> {
      final Respect.Mapper respectFieldMapper = new Respect.Mapper();

      @Override
      public Page map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Each list element is read as a nested object and turned into a Respect by the shared
        // respectFieldMapper. The resulting list keeps the server's order.
        final List<Respect> respect = reader.readList($responseFields[2], new ResponseReader.ListReader<Respect>() {
          @Override
          public Respect read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Respect>() {
              @Override
              public Respect read(ResponseReader reader) {
                return respectFieldMapper.map(reader);
              }
            });
          }
        });
        return new Page(__typename, _id, respect);
      }
    }
  }

  public static class Respect {
    /**
     * Only __typename and _id are required (false). name, both flags and profilePhoto are
     * nullable, which is why the constructor checks just the first two.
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
     * Boxed Boolean rather than boolean, so a missing flag stays null instead of being forced to
     * false. The same holds for followsMe.
     */
    final Boolean iAmFollowing;

    final Boolean followsMe;

    final ProfilePhoto profilePhoto;

    public Respect(String __typename, String _id, String name, Boolean iAmFollowing, Boolean followsMe, ProfilePhoto profilePhoto) {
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
          // A null profilePhoto is written as null rather than calling a marshaller on it.
          writer.writeObject($responseFields[5], profilePhoto != null ? profilePhoto.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Respect> {
      final ProfilePhoto.Mapper profilePhotoFieldMapper = new ProfilePhoto.Mapper();

      @Override
      public Respect map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Boolean iAmFollowing = reader.readBoolean($responseFields[3]);
        final Boolean followsMe = reader.readBoolean($responseFields[4]);
        // The nested photo object is delegated to profilePhotoFieldMapper. A missing or null
        // profilePhoto yields null here, because the field is nullable.
        final ProfilePhoto profilePhoto = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<ProfilePhoto>() {
          @Override
          public ProfilePhoto read(ResponseReader reader) {
            return profilePhotoFieldMapper.map(reader);
          }
        });
        return new Respect(__typename, _id, name, iAmFollowing, followsMe, profilePhoto);
      }
    }
  }

  public static class ProfilePhoto {
    /**
     * Index 0 is __typename, 1 is small and 2 is medium. Both images are optional, so either, or
     * both, may be null in a ProfilePhoto.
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
      // Only __typename is required. A ProfilePhoto with neither size is still valid.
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
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      @Override
      public ProfilePhoto map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each size has its own mapper because Small and Medium are distinct classes, even though
        // their fields are the same.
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

  public static class Small {
    /**
     * Same layout as Medium's array: a required __typename and a nullable uri. Keep the order
     * consistent with the Mapper and the marshaller below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    public Small(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // uri may be null; nothing validates its format.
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

    public static final class Mapper implements ResponseFieldMapper<Small> {
      @Override
      public Small map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        // A missing __typename makes the Small constructor throw. A missing uri simply gives a
        // null uri.
        return new Small(__typename, uri);
      }
    }
  }

  public static class Medium {
    /**
     * Index 0 is the required __typename and index 1 is the nullable uri, read and written in that
     * order.
     */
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
        // Same rules as Small: __typename is enforced by the constructor, and uri may be null.
        return new Medium(__typename, uri);
      }
    }
  }
}
