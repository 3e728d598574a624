/*
 * Builds an Apollo GraphQL query that fetches one page of news items for a single provider, and
 * turns the JSON response into immutable Java objects. The constructor packs providerId, limit and
 * skip into Variables, which the library sends as the query arguments providerId, first and after.
 * A response is parsed top-down: Data.Mapper reads the list, NewsByProvider.Mapper reads each
 * item, and that mapper hands nested objects to the Provider, Category and Media mappers, with
 * Media reusing Image.Mapper. Each model's marshaller() writes the same fields back in the order
 * of its $responseFields array, which both reading and writing index by position.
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

public final class NewsByProviderQuery implements Query<NewsByProviderQuery.Data, NewsByProviderQuery.Data, NewsByProviderQuery.Variables> {
  /**
   * Returned unchanged by operationId(); it is a fixed identifier for this operation and nothing
   * in this class computes or checks it.
   */
  public static final String OPERATION_ID = "7d79818e0bff6742d89536886cbd2f3f3ddd5ad2ddc90f99fefd926c125f4179";

  /**
   * The selection set here must line up with the ResponseField arrays below, since the mappers
   * read only those fields. Every nested object selects __typename because each model constructor
   * rejects a null one. The same Media shape appears three times (provider.logo,
   * category.heroImage and heroImage), and all three are parsed by Media.Mapper.
   */
  public static final String QUERY_DOCUMENT = "query NewsByProviderQuery($providerId: ID!, $limit: Int!, $skip: Int!) {\n"
      + "  newsByProvider(providerId: $providerId, first: $limit, after: $skip) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    postedOn\n"
      + "    title\n"
      + "    excerpt\n"
      + "    provider {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      name\n"
      + "      logo {\n"
      + "        __typename\n"
      + "        type\n"
      + "        uri\n"
      + "        small {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        original {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    category {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      title\n"
      + "      heroImage {\n"
      + "        __typename\n"
      + "        type\n"
      + "        uri\n"
      + "        small {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        original {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    uri\n"
      + "    heroImage {\n"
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

  /**
   * Built once and shared by all instances; name() returns this object, whose name is fixed.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NewsByProviderQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query object always sends the arguments
   * it was built with.
   */
  private final NewsByProviderQuery.Variables variables;

  /**
   * A null providerId throws from checkNotNull before any Variables exist. limit and skip are
   * primitives, so they cannot be null, and any int value, negative included, is passed on
   * unchanged.
   */
  public NewsByProviderQuery(String providerId, int limit, int skip) {
    Utils.checkNotNull(providerId, "providerId == null");
    variables = new NewsByProviderQuery.Variables(providerId, limit, skip);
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
  public NewsByProviderQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper each call, and each mapper builds its own chain of child mappers,
   * so no parsing state is shared between calls.
   */
  @Override
  public ResponseFieldMapper<NewsByProviderQuery.Data> responseFieldMapper() {
    return new NewsByProviderQuery.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped type parameter of Query, so the parsed data is returned
   * as is.
   */
  @Override
  public NewsByProviderQuery.Data wrapData(NewsByProviderQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the three query variables twice: as typed fields for marshaller() and as a name-to-value
   * map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String providerId;
    private final int limit;
    private final int skip;

    /**
     * A LinkedHashMap keeps the insertion order providerId, limit, skip, and limit and skip are
     * stored boxed as Integer.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String providerId, int limit, int skip) {
      this.providerId = providerId;
      this.limit = limit;
      this.skip = skip;
      this.valueMap.put("providerId", providerId);
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    /**
     * Callers get a read-only view, so they cannot change the variables sent with the query.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables under their variable names (limit, skip), not under the field argument
     * names (first, after). The link from variable to argument lives in the argument map of
     * Data.$responseFields. providerId goes out as CustomType.ID, matching its ID! type in the
     * document.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("providerId", CustomType.ID, providerId);
          writer.writeInt("limit", limit);
          writer.writeInt("skip", skip);
        }
      };
    }
  }

  /**
   * Root of the response: a single list field holding the news items.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties each field argument to a query variable: first reads $limit and after
     * reads $skip. For example, new NewsByProviderQuery("p", 10, 20) sends first=10 and after=20.
     * The true flag marks the list as optional in the response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("newsByProvider", "newsByProvider", new UnmodifiableMapBuilder<String, Object>(3)
          .put("providerId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "providerId")
          .build())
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
     * Can be null, since the field is optional and the constructor makes no check.
     */
    final List<NewsByProvider> newsByProvider;

    public Data(List<NewsByProvider> newsByProvider) {
      this.newsByProvider = newsByProvider;
    }

    public List<NewsByProvider> newsByProvider() {
      return this.newsByProvider;
    }

    /**
     * Writes the list through $responseFields[0]. The loop calls $item.marshaller() on each
     * element, so the list is expected to hold no null elements.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], newsByProvider, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (NewsByProvider $item : (List<NewsByProvider>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * One newsByProviderFieldMapper is created per Data.Mapper and reused for every item in the
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final NewsByProvider.Mapper newsByProviderFieldMapper = new NewsByProvider.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList hands each element to the ListReader, which opens it as an object and delegates
        // the field reads to the shared item mapper; the result keeps response order.
        final List<NewsByProvider> newsByProvider = reader.readList($responseFields[0], new ResponseReader.ListReader<NewsByProvider>() {
          @Override
          public NewsByProvider read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NewsByProvider>() {
              @Override
              public NewsByProvider read(ResponseReader reader) {
                return newsByProviderFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(newsByProvider);
      }
    }
  }

  public static class NewsByProvider {
    /**
     * Order matters: marshaller() and Mapper.map() both reach these entries by index (0 is
     * __typename, 1 is _id, and so on up to 8 for heroImage). A false flag (__typename, _id,
     * title) marks a field that must not be null, which matches the constructor's checks. _id is
     * declared through forCustomType so it can be cast to CustomTypeField later.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postedOn", "postedOn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("excerpt", "excerpt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("provider", "provider", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("heroImage", "heroImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String _id;
    final String postedOn;
    final String title;
    final String excerpt;
    final Provider provider;
    final List<Category> category;
    final String uri;
    final Media heroImage;

    /**
     * __typename, _id and title must be non-null or checkNotNull throws; every other field may be
     * null.
     */
    public NewsByProvider(String __typename, String _id, String postedOn, String title, String excerpt, Provider provider, List<Category> category, String uri, Media heroImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.postedOn = postedOn;
      this.title = Utils.checkNotNull(title, "title == null");
      this.excerpt = excerpt;
      this.provider = provider;
      this.category = category;
      this.uri = uri;
      this.heroImage = heroImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField; it holds because entry
          // 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], postedOn);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], excerpt);
          // A null provider is written as a null object rather than calling marshaller() on it.
          writer.writeObject($responseFields[5], provider != null ? provider.marshaller() : null);
          // Each category is written through its own marshaller; as with the root list, elements
          // must not be null.
          writer.writeList($responseFields[6], category, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Category $item : (List<Category>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[7], uri);
          writer.writeObject($responseFields[8], heroImage != null ? heroImage.marshaller() : null);
        }
      };
    }

    /**
     * The child mappers are created once per Mapper and reused for every item that this mapper
     * parses.
     */
    public static final class Mapper implements ResponseFieldMapper<NewsByProvider> {
      final Provider.Mapper providerFieldMapper = new Provider.Mapper();
      final Category.Mapper categoryFieldMapper = new Category.Mapper();
      final Media.Mapper mediaFieldMapper = new Media.Mapper();

      @Override
      public NewsByProvider map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads _id through the ID custom type and yields it as a String, matching the field's
        // type.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String postedOn = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String excerpt = reader.readString($responseFields[4]);
        final Provider provider = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Provider>() {
          @Override
          public Provider read(ResponseReader reader) {
            return providerFieldMapper.map(reader);
          }
        });
        final List<Category> category = reader.readList($responseFields[6], new ResponseReader.ListReader<Category>() {
          @Override
          public Category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Category>() {
              @Override
              public Category read(ResponseReader reader) {
                return categoryFieldMapper.map(reader);
              }
            });
          }
        });
        final String uri = reader.readString($responseFields[7]);
        final Media heroImage = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        // The null checks run only here, after all fields are read, so an item whose response
        // lacks __typename, _id or title fails at construction.
        return new NewsByProvider(__typename, _id, postedOn, title, excerpt, provider, category, uri, heroImage);
      }
    }
  }

  /**
   * A news item's source: id, name and an optional logo.
   */
  public static class Provider {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String _id;
    final String name;
    final Media logo;

    /**
     * __typename, _id and name are required; logo may be null.
     */
    public Provider(String __typename, String _id, String name, Media logo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.logo = logo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          // A missing logo is written as a null object.
          writer.writeObject($responseFields[3], logo != null ? logo.marshaller() : null);
        }
      };
    }

    /**
     * Reads the fields in array order, then passes the logo to the shared mediaFieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Provider> {
      final Media.Mapper mediaFieldMapper = new Media.Mapper();

      @Override
      public Provider map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Media logo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        return new Provider(__typename, _id, name, logo);
      }
    }
  }

  /**
   * A category attached to a news item; the same layout as Provider, with a title and an optional
   * heroImage.
   */
  public static class Category {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("heroImage", "heroImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String _id;
    final String title;
    final Media heroImage;

    /**
     * __typename, _id and title are required; heroImage may be null.
     */
    public Category(String __typename, String _id, String title, Media heroImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.heroImage = heroImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          writer.writeObject($responseFields[3], heroImage != null ? heroImage.marshaller() : null);
        }
      };
    }

    /**
     * Holds its own Media.Mapper, separate from the ones held by Provider.Mapper and
     * NewsByProvider.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Category> {
      final Media.Mapper mediaFieldMapper = new Media.Mapper();

      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Media heroImage = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        return new Category(__typename, _id, title, heroImage);
      }
    }
  }

  /**
   * One media entry with up to three renditions. It is used for provider logos, category images
   * and item images.
   */
  public static class Media {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * __typename is the only field Media requires; type, uri and all three renditions may be null.
     */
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
          // Each rendition is written as a null object when missing, so a null small does not stop
          // medium or original from being written.
          writer.writeObject($responseFields[3], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[4], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[5], original != null ? original.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Media> {
      /**
       * A single Image.Mapper serves small, medium and original. It has no fields, so reusing it
       * across the three reads carries no state between them.
       */
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public Media map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        // The three renditions are read in the order small, medium, original, the same order as
        // their array entries 3 to 5.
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

  /**
   * Size and location of one image rendition.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * height and width are Integer rather than int because the response may leave them null.
     */
    final String __typename;
    final Integer height;
    final Integer width;
    final String uri;

    public Image(String __typename, Integer height, Integer width, String uri) {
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
          // writeInt takes the boxed value, so a null height or width is passed to the writer as
          // null.
          writer.writeInt($responseFields[1], height);
          writer.writeInt($responseFields[2], width);
          writer.writeString($responseFields[3], uri);
        }
      };
    }

    /**
     * Reads the four fields in array order and builds the Image; only a null __typename makes the
     * constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer, which stays null when the response has no value, so nothing
        // is unboxed here.
        final Integer height = reader.readInt($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final String uri = reader.readString($responseFields[3]);
        return new Image(__typename, height, width, uri);
      }
    }
  }
}
