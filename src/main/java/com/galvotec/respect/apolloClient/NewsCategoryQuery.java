/*
 * Describes a GraphQL query with no variables that fetches a list of news categories, each with an
 * optional hero image in three sizes. It converts between the response and Java objects. The query
 * object gives the Apollo client the document text, an id and a name. responseFieldMapper() hands
 * back Data.Mapper, which reads the response from the top down: Data.Mapper reads the list,
 * NewsCategory.Mapper reads each item, Media.Mapper reads the hero image and Image.Mapper reads
 * each size. The marshaller() methods walk the same tree the other way. Every class reads and
 * writes by position in its own $responseFields array, so each array's order and the indices used
 * in map and marshal must stay in step.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.galvotec.respect.apolloClient.type.CustomType;

import java.util.Collections;
import java.util.List;

public final class NewsCategoryQuery implements Query<NewsCategoryQuery.Data, NewsCategoryQuery.Data, Operation.Variables> {
  /**
   * Fixed opaque identifier returned unchanged by operationId(); nothing in this class derives or
   * checks it.
   */
  public static final String OPERATION_ID = "29112aae74f795afea6bdbc60c91d8226679bd201f7cdf80865c233ed7562574";

  /**
   * Text sent as the query. Each field selected here has a matching entry in one of the
   * $responseFields arrays below, so adding or removing a field means changing both this string
   * and the matching class, including its constructor, mapper and marshaller.
   */
  public static final String QUERY_DOCUMENT = "query NewsCategoryQuery {\n"
      + "  newsCategory {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    title\n"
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
   * A single shared instance returned by name(); its name is the same as the operation name
   * written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NewsCategoryQuery";
    }
  };

  /**
   * The query declares no variables, so every instance uses the library's shared empty variable
   * set.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call. It builds its own chain of child mappers, so separate calls
   * share no mapper objects.
   */
  @Override
  public ResponseFieldMapper<NewsCategoryQuery.Data> responseFieldMapper() {
    return new NewsCategoryQuery.Data.Mapper();
  }

  /**
   * Both result type parameters are Data, so the parsed data is already the final result and no
   * wrapping is done.
   */
  @Override
  public NewsCategoryQuery.Data wrapData(NewsCategoryQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Root of the response, holding only the top-level newsCategory list.
   */
  public static class Data implements Operation.Data {
    /**
     * The only entry, index 0. The arguments map is null because the field takes no arguments, and
     * true marks the list as nullable, so newsCategory() may return null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("newsCategory", "newsCategory", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<NewsCategory> newsCategory;

    /**
     * The list is not null-checked because the field is optional; an empty list is kept as given.
     */
    public Data(List<NewsCategory> newsCategory) {
      this.newsCategory = newsCategory;
    }

    public List<NewsCategory> newsCategory() {
      return this.newsCategory;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each category is written as a nested object through its own marshaller. The raw List
          // passed to the callback is cast back to NewsCategory items before the loop.
          writer.writeList($responseFields[0], newsCategory, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (NewsCategory $item : (List<NewsCategory>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once with this mapper and reused for every element of the list.
       */
      final NewsCategory.Mapper newsCategoryFieldMapper = new NewsCategory.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader for each element, and each element is read as a nested
        // object by newsCategoryFieldMapper. The resulting list keeps the order of the response.
        final List<NewsCategory> newsCategory = reader.readList($responseFields[0], new ResponseReader.ListReader<NewsCategory>() {
          @Override
          public NewsCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NewsCategory>() {
              @Override
              public NewsCategory read(ResponseReader reader) {
                return newsCategoryFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(newsCategory);
      }
    }
  }

  public static class NewsCategory {
    /**
     * Order matters: marshal and map address these entries by index 0 to 3. __typename, _id and
     * title are non-nullable (false) and heroImage is nullable (true). _id uses the ID custom type
     * but is held and read as a String.
     */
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
     * __typename, _id and title must be non-null. A response that lacks any of them makes the
     * mapper fail here instead of producing a partial object. heroImage may be null.
     */
    public NewsCategory(String __typename, String _id, String title, Media heroImage) {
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
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType built at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          // A missing hero image is written as a null object instead of calling marshaller() on
          // null.
          writer.writeObject($responseFields[3], heroImage != null ? heroImage.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<NewsCategory> {
      /**
       * One Media.Mapper serves every category this mapper reads.
       */
      final Media.Mapper mediaFieldMapper = new Media.Mapper();

      @Override
      public NewsCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // readObject passes a reader for the heroImage sub-object to this callback, and
        // Media.Mapper reads the image from it.
        final Media heroImage = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        return new NewsCategory(__typename, _id, title, heroImage);
      }
    }
  }

  public static class Media {
    /**
     * Only __typename is required. type, uri and all three sizes may be null. small, medium and
     * original sit at indices 3 to 5 and share the Image layout.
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

    /**
     * Only __typename is checked for null; the other five values are stored as passed.
     */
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
          // Writes in index order 0 to 5; each null size is written as a null object rather than
          // dereferenced.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], uri);
          writer.writeObject($responseFields[3], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[4], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[5], original != null ? original.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Media> {
      /**
       * A single Image.Mapper serves all three size fields because they have the same field
       * layout.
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
     * height and width use forInt and are kept as boxed Integer, so a missing dimension stays null
     * instead of becoming 0.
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

    /**
     * Reads the four fields in array order and builds the Image. Only a null __typename makes
     * construction fail.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer height = reader.readInt($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final String uri = reader.readString($responseFields[3]);
        return new Image(__typename, height, width, uri);
      }
    }
  }
}
