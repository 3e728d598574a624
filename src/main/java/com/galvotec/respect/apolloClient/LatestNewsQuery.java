/*
 * Defines a paginated GraphQL query for a list of news items, holds its two integer arguments, and
 * maps the JSON response into a tree of immutable value objects. The Apollo runtime sends the
 * document text together with the Variables, then calls responseFieldMapper(). Data.Mapper reads
 * the list and passes each element to LatestNews.Mapper, which in turn uses the Provider, Category
 * and HeroImage1 mappers and the leaf image classes. Each model class has a static $responseFields
 * array that its mapper and its marshaller both index the same way, so those orders must stay
 * aligned.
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
 * The query's parsed data and its wrapped data are the same type, Data, so wrapData has nothing to
 * convert. Each instance carries its own Variables, while the document text, id and name are
 * shared statics that are the same for every instance.
 */
public final class LatestNewsQuery implements Query<LatestNewsQuery.Data, LatestNewsQuery.Data, LatestNewsQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(). It is paired with QUERY_DOCUMENT, so it is shared
   * by every instance whatever its limit and skip.
   */
  public static final String OPERATION_ID = "033de2081a112fb32ab1cadcc393c0797096072c1682a18e007aa18afe3d5b1f";

  /**
   * Selection set the server answers. Each field selected here has a matching ResponseField entry
   * in the model class for that level, read by response name. Adding or removing a field means
   * editing that class's array, mapper, marshaller, constructor, equals, hashCode and toString
   * together. Nested selections are listed in the order their classes read them: the item-level
   * heroImage asks for medium before small, and HeroImage1 follows that order.
   */
  public static final String QUERY_DOCUMENT = "query LatestNewsQuery($limit: Int!, $skip: Int!) {\n"
      + "  latestNews(first: $limit, after: $skip) {\n"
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
      + "    category {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      title\n"
      + "      heroImage {\n"
      + "        __typename\n"
      + "        small {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "        original {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    uri\n"
      + "    heroImage {\n"
      + "      __typename\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "      small {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "      original {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * One anonymous instance shared by every query object. name() returns it directly, so callers
   * can compare names by identity.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LatestNewsQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on
   * every call for this query.
   */
  private final LatestNewsQuery.Variables variables;

  /**
   * Neither argument is range-checked. Zero or negative values are stored and sent to the server
   * exactly as given.
   */
  public LatestNewsQuery(int limit, int skip) {
    variables = new LatestNewsQuery.Variables(limit, skip);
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
   * Identity: because Data is both the parsed and the wrapped type, the runtime receives exactly
   * the object the mapper built.
   */
  @Override
  public LatestNewsQuery.Data wrapData(LatestNewsQuery.Data data) {
    return data;
  }

  @Override
  public LatestNewsQuery.Variables variables() {
    return variables;
  }

  /**
   * Builds a new mapper tree on each call. The child mappers inside it are created once per tree
   * and reused for every list element read through it.
   */
  @Override
  public ResponseFieldMapper<LatestNewsQuery.Data> responseFieldMapper() {
    return new LatestNewsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The Builder constructor is package-private, so code outside this package gets a builder only
   * through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start at the int default of 0, so any setter left uncalled sends 0 for that argument.
   */
  public static final class Builder {
    private int limit;

    private int skip;

    Builder() {
    }

    /**
     * Returns this so calls can be chained. Calling it again overwrites the earlier value.
     */
    public Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    public Builder skip(int skip) {
      this.skip = skip;
      return this;
    }

    /**
     * Example: builder().limit(10).build() produces a query whose variables are limit 10 and skip
     * 0, because skip was never set.
     */
    public LatestNewsQuery build() {
      return new LatestNewsQuery(limit, skip);
    }
  }

  /**
   * Holds the two arguments in two forms: typed fields for the marshaller and the accessors, and a
   * name-keyed map for valueMap(). Both forms are filled in the constructor and never change
   * afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so iterating valueMap() always yields limit first and
     * skip second. Marked transient.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int limit;

    private final int skip;

    /**
     * Package-private, so only LatestNewsQuery creates instances. The map keys must match the
     * $limit and $skip names in QUERY_DOCUMENT and the variableName entries in
     * Data.$responseFields.
     */
    Variables(int limit, int skip) {
      this.limit = limit;
      this.skip = skip;
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    public int limit() {
      return limit;
    }

    public int skip() {
      return skip;
    }

    /**
     * Wraps the map in a read-only view on each call, so callers cannot add, remove or change
     * entries. The values are the boxed ints stored at construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables as JSON ints under the same names and in the same order as valueMap().
     * A name written here that the document does not declare would not be bound to $limit or
     * $skip.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("limit", limit);

          writer.writeInt("skip", skip);
        }
      };
    }
  }

  /**
   * Root of the response. It has exactly one field, the latestNews list, whose elements are built
   * by LatestNews.Mapper.
   */
  public static class Data implements Operation.Data {
    /**
     * A single list field whose arguments repeat the query text: first takes the value of variable
     * limit and after takes the value of variable skip. The kind Variable entries tell Apollo to
     * take each value from the Variables map instead of a literal. The true flag marks the list as
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("latestNews", "latestNews", new UnmodifiableMapBuilder<String, Object>(2)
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
     * Not null-checked in the constructor, so it may be null. The reference is stored as given,
     * and no copy is made here.
     */
    final List<LatestNews> latestNews;

    /**
     * Cached toString result. It stays null until toString() is first called.
     */
    private transient volatile String $toString;

    /**
     * Cached hash. It is only meaningful once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag rather than a zero test on $hashCode, so a hash that happens to compute to 0
     * is still cached and not recomputed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<LatestNews> latestNews) {
      this.latestNews = latestNews;
    }

    public List<LatestNews> latestNews() {
      return this.latestNews;
    }

    /**
     * Returns a new marshaller each call. The latestNews value is read when marshal runs, which
     * here is always the same final reference.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast to LatestNews and written through its own marshaller. An element
          // of any other type would throw ClassCastException at this cast.
          writer.writeList($responseFields[0], latestNews, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((LatestNews) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that. The nested elements' toString is called
      // only during this first build.
      if ($toString == null) {
        $toString = "Data{"
          + "latestNews=" + latestNews
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // The identity check returns early, so an object always equals itself without comparing the
      // list.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two nulls count as equal. Otherwise list equality compares the LatestNews elements
        // pairwise and in order.
        return ((this.latestNews == null) ? (that.latestNews == null) : this.latestNews.equals(that.latestNews));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null list, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
      // 1000003, which is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (latestNews == null) ? 0 : latestNews.hashCode();
        // The value is stored before the flag is set. Any call that sees the flag as true
        // therefore reads the computed hash, not the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point returned by responseFieldMapper(). It turns a ResponseReader positioned at the
     * root into a Data.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and shared by every element of the list, so each element's
       * child mappers are reused rather than rebuilt.
       */
      final LatestNews.Mapper latestNewsFieldMapper = new LatestNews.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per JSON array element, and each element is read as
        // an object by LatestNews.Mapper. The element order in the result follows the response
        // array.
        final List<LatestNews> latestNews = reader.readList($responseFields[0], new ResponseReader.ListReader<LatestNews>() {
          @Override
          public LatestNews read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LatestNews>() {
              @Override
              public LatestNews read(ResponseReader reader) {
                return latestNewsFieldMapper.map(reader);
              }
            });
          }
        });
        // Data performs no null check, so a null list from the reader passes straight through.
        return new Data(latestNews);
      }
    }
  }

  /**
   * One news item. Its array marks __typename, _id and title as required, and those same three are
   * null-checked in the constructor. The other six may be null.
   */
  public static class LatestNews {
    /**
     * Index order defines the layout: 0 __typename, 1 _id, 2 postedOn, 3 title, 4 excerpt, 5
     * provider, 6 category, 7 uri, 8 heroImage. The mapper and marshaller both use these literal
     * indexes, so reordering entries means changing both. The false or true flag is the optional
     * marker.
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

    /**
     * Read through the CustomType.ID adapter but held as a String. Required, so never null once
     * constructed.
     */
    final String _id;

    /**
     * Kept as the raw string from the response. No date parsing happens here.
     */
    final String postedOn;

    final String title;

    final String excerpt;

    final Provider provider;

    /**
     * A list even though the field name is singular, matching the forList entry at index 6. It may
     * be null.
     */
    final List<Category> category;

    final String uri;

    /**
     * Typed as HeroImage1, not HeroImage. The item-level hero image and the category hero image
     * are separate classes with different field orders.
     */
    final HeroImage1 heroImage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The three checkNotNull calls fail on a null required field with the message shown. Mapping
     * an item that lacks __typename, _id or title therefore aborts the whole response.
     */
    public LatestNews(String __typename, String _id, String postedOn, String title, String excerpt, Provider provider, List<Category> category, String uri, HeroImage1 heroImage) {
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

    public String __typename() {
      return this.__typename;
    }

    public String _id() {
      return this._id;
    }

    public String postedOn() {
      return this.postedOn;
    }

    public String title() {
      return this.title;
    }

    public String excerpt() {
      return this.excerpt;
    }

    public Provider provider() {
      return this.provider;
    }

    public List<Category> category() {
      return this.category;
    }

    public String uri() {
      return this.uri;
    }

    public HeroImage1 heroImage() {
      return this.heroImage;
    }

    /**
     * Writes fields in the same index order that the mapper reads them, so marshalled output has
     * the same layout as the parsed response.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast works only because index 1 was created with forCustomType. Changing that
          // entry to forString would make this line throw ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], postedOn);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], excerpt);
          // A null provider is written as a null object, not skipped. This keeps the key present
          // in the output.
          writer.writeObject($responseFields[5], provider != null ? provider.marshaller() : null);
          // Each category element is cast and written through its own marshaller. This mirrors how
          // the mapper reads the list element by element.
          writer.writeList($responseFields[6], category, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Category) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[7], uri);
          writer.writeObject($responseFields[8], heroImage != null ? heroImage.marshaller() : null);
        }
      };
    }

    /**
     * Built once, on the first call. Nested objects print through their own cached toString, so
     * the first call here also fills those caches.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LatestNews{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "postedOn=" + postedOn + ", "
          + "title=" + title + ", "
          + "excerpt=" + excerpt + ", "
          + "provider=" + provider + ", "
          + "category=" + category + ", "
          + "uri=" + uri + ", "
          + "heroImage=" + heroImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LatestNews) {
        LatestNews that = (LatestNews) o;
        // Required fields are compared with a direct equals because the constructor guarantees
        // they are non-null. Optional fields use the null-aware form, where two nulls count as
        // equal.
        return this.__typename.equals(that.__typename)
         && this._id.equals(that._id)
         && ((this.postedOn == null) ? (that.postedOn == null) : this.postedOn.equals(that.postedOn))
         && this.title.equals(that.title)
         && ((this.excerpt == null) ? (that.excerpt == null) : this.excerpt.equals(that.excerpt))
         && ((this.provider == null) ? (that.provider == null) : this.provider.equals(that.provider))
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.heroImage == null) ? (that.heroImage == null) : this.heroImage.equals(that.heroImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the nine fields in declaration order: multiply by 1000003, then XOR the field's
      // hash, with 0 for a null field. Swapping two fields' values therefore usually changes the
      // result. The int arithmetic wraps on overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this._id.hashCode();
        h *= 1000003;
        h ^= (postedOn == null) ? 0 : postedOn.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (excerpt == null) ? 0 : excerpt.hashCode();
        h *= 1000003;
        h ^= (provider == null) ? 0 : provider.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (heroImage == null) ? 0 : heroImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper for each nested object type. They are created when this mapper is
     * created and reused for every item it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<LatestNews> {
      final Provider.Mapper providerFieldMapper = new Provider.Mapper();

      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      final HeroImage1.Mapper heroImage1FieldMapper = new HeroImage1.Mapper();

      @Override
      public LatestNews map(ResponseReader reader) {
        // Reads proceed in array index order, 0 through 8, which is the same order the marshaller
        // writes.
        final String __typename = reader.readString($responseFields[0]);
        // Returns the ID value converted by the adapter registered for CustomType.ID, typed here
        // as String.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String postedOn = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String excerpt = reader.readString($responseFields[4]);
        // The ObjectReader is invoked only when the provider object is present. The result is
        // built by the Provider mapper held in this Mapper.
        final Provider provider = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Provider>() {
          @Override
          public Provider read(ResponseReader reader) {
            return providerFieldMapper.map(reader);
          }
        });
        // Each category array element is read as an object through the same Category.Mapper
        // instance.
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
        final HeroImage1 heroImage = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<HeroImage1>() {
          @Override
          public HeroImage1 read(ResponseReader reader) {
            return heroImage1FieldMapper.map(reader);
          }
        });
        // This is where the required-field checks run. A null __typename, _id or title from the
        // reader throws here.
        return new LatestNews(__typename, _id, postedOn, title, excerpt, provider, category, uri, heroImage);
      }
    }
  }

  /**
   * The source of a news item. Its name is required alongside __typename and _id, while the logo
   * may be null.
   */
  public static class Provider {
    /**
     * Layout: 0 __typename, 1 _id as a custom ID, 2 name, 3 logo. Only logo is marked optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String name;

    final Logo logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Three required fields are checked. The logo is stored as given, null included.
     */
    public Provider(String __typename, String _id, String name, Logo logo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String _id() {
      return this._id;
    }

    public String name() {
      return this.name;
    }

    public Logo logo() {
      return this.logo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          // When logo is null, a null object is written under the logo key.
          writer.writeObject($responseFields[3], logo != null ? logo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Provider{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "name=" + name + ", "
          + "logo=" + logo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Provider) {
        Provider that = (Provider) o;
        // A direct comparison for name is valid because the constructor rejects a null name.
        return this.__typename.equals(that.__typename)
         && this._id.equals(that._id)
         && this.name.equals(that.name)
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-step fold. A null logo contributes 0 after the final multiply, so two providers that
      // differ only in having or lacking a logo usually hash differently, unless the logo's own
      // hash is 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this._id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields in array order and delegates the logo object to a Logo.Mapper it
     * creates once.
     */
    public static final class Mapper implements ResponseFieldMapper<Provider> {
      final Logo.Mapper logoFieldMapper = new Logo.Mapper();

      @Override
      public Provider map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // A missing logo yields null, which the Provider constructor accepts.
        final Logo logo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Logo>() {
          @Override
          public Logo read(ResponseReader reader) {
            return logoFieldMapper.map(reader);
          }
        });
        return new Provider(__typename, _id, name, logo);
      }
    }
  }

  /**
   * The provider's logo, with optional small and medium renditions. It uses the Small and Medium
   * classes, which no other level of this query uses.
   */
  public static class Logo {
    /**
     * Layout: 0 __typename, 1 small, 2 medium. Both renditions are optional objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small small;

    final Medium medium;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. Either rendition, or both, may be null.
     */
    public Logo(String __typename, Small small, Medium medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    public String __typename() {
      return this.__typename;
    }

    public Small small() {
      return this.small;
    }

    public Medium medium() {
      return this.medium;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The small rendition is written before medium, matching indexes 1 and 2 and the read
          // order in Logo.Mapper.
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Logo{"
          + "__typename=" + __typename + ", "
          + "small=" + small + ", "
          + "medium=" + medium
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Logo) {
        Logo that = (Logo) o;
        // Each rendition is compared null-aware. Small.equals and Medium.equals then compare the
        // URIs.
        return this.__typename.equals(that.__typename)
         && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With both renditions null and __typename hash T, the result is ((1000003 ^ T) * 1000003) *
      // 1000003, with int wrap-around. The XORs with 0 change nothing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (small == null) ? 0 : small.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each rendition class. Both are reused across every logo read through
     * this instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Logo> {
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader runs the small mapper only for a present object. An absent one yields null.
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
        return new Logo(__typename, small, medium);
      }
    }
  }

  /**
   * Leaf holding a type name and an optional URI string. It is used only under Logo.small.
   */
  public static class Small {
    /**
     * Layout: 0 __typename (required), 1 uri (optional). The same two-entry shape appears in every
     * image leaf class below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The URI is stored as the raw string and is not parsed or validated.
     */
    public Small(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The type name is written before the URI, matching indexes 0 and 1.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Small{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Small) {
        Small that = (Small) o;
        // A Small never equals a Small1 or Small2 with the same contents, because the instanceof
        // test fails across these distinct classes.
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: for a __typename whose hash is 97 and a null uri, 1000003 ^ 97 = 999970,
      // which is then multiplied by 1000003 with int overflow. The final XOR with 0 leaves that
      // product unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no child mappers. It reads the two strings in index order and constructs directly.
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
   * Same shape as Small but a separate class, used only under Logo.medium.
   */
  public static class Medium {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The constructor rejects a null __typename. A null uri is accepted.
     */
    public Medium(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Medium{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Medium) {
        Medium that = (Medium) o;
        // The instanceof check limits equality to Medium instances, so a Medium1 or Medium2 with
        // identical fields compares unequal.
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename then uri. Construction fails if the response lacks a __typename.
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

  /**
   * A category attached to a news item, with an optional hero image of three renditions. Items
   * hold a list of these.
   */
  public static class Category {
    /**
     * Layout: 0 __typename, 1 _id as a custom ID, 2 title, 3 heroImage. Only heroImage is
     * optional.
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

    final HeroImage heroImage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename, _id or title. The hero image may be null.
     */
    public Category(String __typename, String _id, String title, HeroImage heroImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.heroImage = heroImage;
    }

    public String __typename() {
      return this.__typename;
    }

    public String _id() {
      return this._id;
    }

    public String title() {
      return this.title;
    }

    public HeroImage heroImage() {
      return this.heroImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The same cast requirement as in LatestNews: index 1 must stay a forCustomType entry.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          // A null hero image is written as a null object under its key.
          writer.writeObject($responseFields[3], heroImage != null ? heroImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "title=" + title + ", "
          + "heroImage=" + heroImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        // Direct equals on the three required fields, and a null-aware comparison on heroImage.
        return this.__typename.equals(that.__typename)
         && this._id.equals(that._id)
         && this.title.equals(that.title)
         && ((this.heroImage == null) ? (that.heroImage == null) : this.heroImage.equals(that.heroImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds __typename, _id, title and heroImage in that order. A null heroImage adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this._id.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (heroImage == null) ? 0 : heroImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Delegates the hero image to one HeroImage.Mapper created with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Category> {
      final HeroImage.Mapper heroImageFieldMapper = new HeroImage.Mapper();

      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Absent hero image objects come back as null, and the constructor allows that.
        final HeroImage heroImage = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<HeroImage>() {
          @Override
          public HeroImage read(ResponseReader reader) {
            return heroImageFieldMapper.map(reader);
          }
        });
        // This is the point where a missing _id or title in a category element fails the mapping.
        return new Category(__typename, _id, title, heroImage);
      }
    }
  }

  /**
   * Category hero image, whose renditions are ordered small, medium, original. It uses Small1,
   * Medium1 and Original rather than the Logo or HeroImage1 leaf classes.
   */
  public static class HeroImage {
    /**
     * Layout: 0 __typename, 1 small, 2 medium, 3 original. All three renditions are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small1 small;

    final Medium1 medium;

    final Original original;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The parameter order is small, medium, original. Note that HeroImage1 takes medium first.
     */
    public HeroImage(String __typename, Small1 small, Medium1 medium, Original original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
      this.original = original;
    }

    public String __typename() {
      return this.__typename;
    }

    public Small1 small() {
      return this.small;
    }

    public Medium1 medium() {
      return this.medium;
    }

    public Original original() {
      return this.original;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
          // The original rendition is written last, at index 3, after small and medium.
          writer.writeObject($responseFields[3], original != null ? original.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HeroImage{"
          + "__typename=" + __typename + ", "
          + "small=" + small + ", "
          + "medium=" + medium + ", "
          + "original=" + original
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HeroImage) {
        HeroImage that = (HeroImage) o;
        // Each rendition is compared null-aware. A hero image with only an original equals another
        // only if both lack small and medium.
        return this.__typename.equals(that.__typename)
         && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium))
         && ((this.original == null) ? (that.original == null) : this.original.equals(that.original));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-step fold over __typename, small, medium and original. Null renditions contribute 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (small == null) ? 0 : small.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        h *= 1000003;
        h ^= (original == null) ? 0 : original.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Three leaf mappers, one for each rendition class, created once with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<HeroImage> {
      final Small1.Mapper small1FieldMapper = new Small1.Mapper();

      final Medium1.Mapper medium1FieldMapper = new Medium1.Mapper();

      final Original.Mapper originalFieldMapper = new Original.Mapper();

      @Override
      public HeroImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads renditions in index order. The small mapper runs only when the small object is
        // present.
        final Small1 small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small1>() {
          @Override
          public Small1 read(ResponseReader reader) {
            return small1FieldMapper.map(reader);
          }
        });
        final Medium1 medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium1>() {
          @Override
          public Medium1 read(ResponseReader reader) {
            return medium1FieldMapper.map(reader);
          }
        });
        final Original original = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Original>() {
          @Override
          public Original read(ResponseReader reader) {
            return originalFieldMapper.map(reader);
          }
        });
        // Only the type name is enforced here. Missing renditions simply stay null.
        return new HeroImage(__typename, small, medium, original);
      }
    }
  }

  /**
   * Small rendition of a category hero image. Its fields match Small, but it is a distinct class.
   */
  public static class Small1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The same rule as the other leaves: __typename is required and uri is optional.
     */
    public Small1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Small1{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality requires a Small1 instance. A Small or Small2 with the same fields is not equal.
      if (o instanceof Small1) {
        Small1 that = (Small1) o;
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Two reads in index order, then direct construction. There are no nested objects.
     */
    public static final class Mapper implements ResponseFieldMapper<Small1> {
      @Override
      public Small1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small1(__typename, uri);
      }
    }
  }

  /**
   * Medium rendition of a category hero image, distinct from Medium and Medium2.
   */
  public static class Medium1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Fails on a null type name. The URI is stored unchanged, null included.
     */
    public Medium1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Medium1{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Medium1) {
        Medium1 that = (Medium1) o;
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and uri, then builds a Medium1.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium1> {
      @Override
      public Medium1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium1(__typename, uri);
      }
    }
  }

  /**
   * Full-size rendition of a category hero image. Only HeroImage uses it.
   */
  public static class Original {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename. The uri may be null.
     */
    public Original(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Original{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Original) {
        Original that = (Original) o;
        // Compares the type name directly, which is non-null by construction, and the URI
        // null-aware.
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two leaf strings in order and constructs an Original.
     */
    public static final class Mapper implements ResponseFieldMapper<Original> {
      @Override
      public Original map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Original(__typename, uri);
      }
    }
  }

  /**
   * Medium rendition of an item-level hero image, read at index 1 of HeroImage1.
   */
  public static class Medium2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The type name is checked, and the uri is left nullable.
     */
    public Medium2(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Medium2{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Medium2) {
        Medium2 that = (Medium2) o;
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and uri for HeroImage1's medium slot.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium2> {
      @Override
      public Medium2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium2(__typename, uri);
      }
    }
  }

  /**
   * Small rendition of an item-level hero image, read at index 2 of HeroImage1.
   */
  public static class Small2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename and accepts a null uri.
     */
    public Small2(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Small2{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Small2) {
        Small2 that = (Small2) o;
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds a Small2 from the two leaf strings.
     */
    public static final class Mapper implements ResponseFieldMapper<Small2> {
      @Override
      public Small2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small2(__typename, uri);
      }
    }
  }

  /**
   * Full-size rendition of an item-level hero image, read at index 3 of HeroImage1.
   */
  public static class Original1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The same null rule as the other leaves: only __typename is required.
     */
    public Original1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Original1{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Original1) {
        Original1 that = (Original1) o;
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings and constructs an Original1.
     */
    public static final class Mapper implements ResponseFieldMapper<Original1> {
      @Override
      public Original1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Original1(__typename, uri);
      }
    }
  }

  /**
   * Item-level hero image. Its renditions follow the query's order for this selection: medium,
   * small, original. Differs from HeroImage in both that order and its leaf classes.
   */
  public static class HeroImage1 {
    /**
     * Layout: 0 __typename, 1 medium, 2 small, 3 original. Code copied from HeroImage would
     * mis-index here, because medium and small are swapped.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Medium2 medium;

    final Small2 small;

    final Original1 original;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The parameter order is medium, small, original, the reverse of HeroImage for the first two.
     * Positional calls must follow this order.
     */
    public HeroImage1(String __typename, Medium2 medium, Small2 small, Original1 original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.medium = medium;
      this.small = small;
      this.original = original;
    }

    public String __typename() {
      return this.__typename;
    }

    public Medium2 medium() {
      return this.medium;
    }

    public Small2 small() {
      return this.small;
    }

    public Original1 original() {
      return this.original;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes medium at index 1 and small at index 2, matching this class's own array, not
          // HeroImage's.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[2], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[3], original != null ? original.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HeroImage1{"
          + "__typename=" + __typename + ", "
          + "medium=" + medium + ", "
          + "small=" + small + ", "
          + "original=" + original
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HeroImage1) {
        HeroImage1 that = (HeroImage1) o;
        // Each rendition is compared null-aware, in the medium, small, original order used
        // throughout this class.
        return this.__typename.equals(that.__typename)
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium))
         && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
         && ((this.original == null) ? (that.original == null) : this.original.equals(that.original));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds medium before small. The resulting hash therefore differs from a HeroImage holding
      // equivalent renditions, even apart from the class difference.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        h *= 1000003;
        h ^= (small == null) ? 0 : small.hashCode();
        h *= 1000003;
        h ^= (original == null) ? 0 : original.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the Medium2, Small2 and Original1 mappers, created once with this mapper and reused
     * per hero image.
     */
    public static final class Mapper implements ResponseFieldMapper<HeroImage1> {
      final Medium2.Mapper medium2FieldMapper = new Medium2.Mapper();

      final Small2.Mapper small2FieldMapper = new Small2.Mapper();

      final Original1.Mapper original1FieldMapper = new Original1.Mapper();

      @Override
      public HeroImage1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Medium is read first here because index 1 in this class is medium.
        final Medium2 medium = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Medium2>() {
          @Override
          public Medium2 read(ResponseReader reader) {
            return medium2FieldMapper.map(reader);
          }
        });
        final Small2 small = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Small2>() {
          @Override
          public Small2 read(ResponseReader reader) {
            return small2FieldMapper.map(reader);
          }
        });
        final Original1 original = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Original1>() {
          @Override
          public Original1 read(ResponseReader reader) {
            return original1FieldMapper.map(reader);
          }
        });
        // Arguments are passed in constructor order. Swapping medium and small would not compile,
        // because their types differ.
        return new HeroImage1(__typename, medium, small, original);
      }
    }
  }
}
