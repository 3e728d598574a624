/*
 * Describes a GraphQL query that searches GIFs by keyword with paging and decodes the result into
 * a list of SearchGif objects, each with three optional renditions. The constructor takes keyword,
 * limit and skip, rejecting a null keyword, and stores them in Variables, which supplies them both
 * as valueMap and through an input marshaller. In the query text limit and skip are passed as the
 * field's first and after arguments. On the response path Data.Mapper reads the searchGif list,
 * SearchGif.Mapper reads each element and delegates its small, medium and original objects to
 * their own mappers. Small, Medium and Original share the same four fields and the same code, and
 * every marshaller writes fields in the order its Mapper reads them.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchGifQuery implements Query<SearchGifQuery.Data, SearchGifQuery.Data, SearchGifQuery.Variables> {
  public static final String OPERATION_ID = "987e5092d8d5067887cf715a60df5f7555cfa2585746c2cef1e54b256115070e";

  /**
   * All three variables are non-null; the search field receives limit as first and skip as after,
   * so renaming a variable here must be matched in the arguments map of Data.
   */
  public static final String QUERY_DOCUMENT = "query SearchGifQuery($keyword: String!, $limit: Int!, $skip: Int!) {\n"
      + "  searchGif(keyword: $keyword, first: $limit, after: $skip) {\n"
      + "    __typename\n"
      + "    type\n"
      + "    uri\n"
      + "    small {\n"
      + "      __typename\n"
      + "      uri\n"
      + "      height\n"
      + "      width\n"
      + "    }\n"
      + "    medium {\n"
      + "      __typename\n"
      + "      uri\n"
      + "      height\n"
      + "      width\n"
      + "    }\n"
      + "    original {\n"
      + "      __typename\n"
      + "      uri\n"
      + "      height\n"
      + "      width\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Shared name instance; the string matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchGifQuery";
    }
  };

  private final SearchGifQuery.Variables variables;

  /**
   * limit and skip are primitive ints and can't be null, so only keyword is checked; no range is
   * enforced here, so e.g. a negative skip is sent as given.
   */
  public SearchGifQuery(String keyword, int limit, int skip) {
    Utils.checkNotNull(keyword, "keyword == null");
    variables = new SearchGifQuery.Variables(keyword, limit, skip);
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
  public SearchGifQuery.Data wrapData(SearchGifQuery.Data data) {
    return data;
  }

  @Override
  public SearchGifQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchGifQuery.Data> responseFieldMapper() {
    return new SearchGifQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends Operation.Variables {
    private final String keyword;

    private final int limit;

    private final int skip;

    /**
     * Filled in the order keyword, limit, skip; the ints are autoboxed, e.g. limit 25 is stored as
     * Integer 25.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String keyword, int limit, int skip) {
      this.keyword = keyword;
      this.limit = limit;
      this.skip = skip;
      this.valueMap.put("keyword", keyword);
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view so the variables stay fixed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // All three are written unconditionally, since none of them is optional.
          writer.writeString("keyword", keyword);
          writer.writeInt("limit", limit);
          writer.writeInt("skip", skip);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map records that first and after take their values from the variables limit
     * and skip, while keyword maps to a variable of the same name, as in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("searchGif", "searchGif", new UnmodifiableMapBuilder<String, Object>(3)
        .put("keyword", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "keyword")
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
     * Null when the server sends null for the optional searchGif list.
     */
    final List<SearchGif> searchGif;

    public Data(List<SearchGif> searchGif) {
      this.searchGif = searchGif;
    }

    public List<SearchGif> searchGif() {
      return this.searchGif;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Items arrive as a raw list; each one is cast to SearchGif and written through its own
          // marshaller, so elements are expected to be non-null.
          writer.writeList($responseFields[0], searchGif, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((SearchGif) item).marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One SearchGif.Mapper per Data.Mapper, reused for every element of the result list.
       */
      final SearchGif.Mapper searchGifFieldMapper = new SearchGif.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as a nested object and decoded by the shared SearchGif.Mapper.
        final List<SearchGif> searchGif = reader.readList($responseFields[0], new ResponseReader.ListReader<SearchGif>() {
          @Override
          public SearchGif read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SearchGif>() {
              @Override
              public SearchGif read(ResponseReader reader) {
                return searchGifFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(searchGif);
      }
    }
  }

  /**
   * One search hit: required __typename, optional type and uri, and three optional renditions.
   */
  public static class SearchGif {
    /**
     * Indices 0 to 5 are shared by marshal and map; small, medium and original are optional object
     * fields, each decoded by its own class.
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

    final Small small;

    final Medium medium;

    final Original original;

    public SearchGif(String __typename, String type, String uri, Small small, Medium medium, Original original) {
      // Rejects a null __typename, so a list element without it fails during mapping.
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
          // Each rendition is optional, so a null one is written as an explicit null instead of
          // calling marshaller() on it.
          writer.writeObject($responseFields[3], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[4], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[5], original != null ? original.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<SearchGif> {
      /**
       * One child mapper per rendition field, created once and reused for every list element this
       * mapper decodes.
       */
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      final Original.Mapper originalFieldMapper = new Original.Mapper();

      @Override
      public SearchGif map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        // The callback receives a reader for the nested object and delegates to the rendition's
        // mapper; medium and original below follow the same pattern.
        final Small small = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Small>() {
          @Override
          public Small read(ResponseReader reader) {
            return smallFieldMapper.map(reader);
          }
        });
        final Medium medium = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Medium>() {
          @Override
          public Medium read(ResponseReader reader) {
            return mediumFieldMapper.map(reader);
          }
        });
        final Original original = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Original>() {
          @Override
          public Original read(ResponseReader reader) {
            return originalFieldMapper.map(reader);
          }
        });
        // All six values are passed in table order; the constructor enforces the non-null
        // __typename.
        return new SearchGif(__typename, type, uri, small, medium, original);
      }
    }
  }

  /**
   * Rendition with optional uri, height and width; only __typename is required.
   */
  public static class Small {
    /**
     * Entry order 0 to 3 is shared by marshal and map; height and width use forInt.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Boxed Integer so a missing dimension stays null rather than 0.
     */
    final Integer height;

    final Integer width;

    public Small(String __typename, String uri, Integer height, Integer width) {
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
          // writeInt takes the boxed values, so null dimensions are written back as null.
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Small> {
      @Override
      public Small map(ResponseReader reader) {
        // Reads follow the field table index by index, matching the write order in marshal.
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Small(__typename, uri, height, width);
      }
    }
  }

  /**
   * Same fields, field table and mapping code as Small; a separate type because the medium field
   * is decoded into it.
   */
  public static class Medium {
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

    public Medium(String __typename, String uri, Integer height, Integer width) {
      // Same required-__typename rule as Small.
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

    public static final class Mapper implements ResponseFieldMapper<Medium> {
      @Override
      public Medium map(ResponseReader reader) {
        // Same index-ordered reads as Small.Mapper.
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Medium(__typename, uri, height, width);
      }
    }
  }

  /**
   * Same fields, field table and mapping code as Small and Medium; used for the original rendition
   * field.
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
      // Same required-__typename rule as the other renditions.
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
          // Boxed dimensions are written as is, so nulls survive a write.
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Original> {
      @Override
      public Original map(ResponseReader reader) {
        // Reads mirror the marshal order, indices 0 to 3.
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Original(__typename, uri, height, width);
      }
    }
  }
}
