/*
 * Unit tests, run under Robolectric, for the JSON adapters of the API response types, the two list
 * mappers, the ViewModel factory and the single-delivery live event. Each test builds its inputs
 * directly, with no server and no activity. Each test asserts both the accepted input and the
 * input that must fail, so the nullability and default rules of each response field are pinned
 * down.
 */
package br.com.galtalix.lapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;

import br.com.galtalix.lapp.app.api.vo.response.Act;
import br.com.galtalix.lapp.app.api.vo.response.Law;
import br.com.galtalix.lapp.app.api.vo.response.LawType;
import br.com.galtalix.lapp.app.api.vo.response.RelevantLaw;
import br.com.galtalix.lapp.app.api.vo.response.SearchResponse;
import br.com.galtalix.lapp.di.ViewModelFactory;
import br.com.galtalix.lapp.domain.interactors.mapper.LawMapper;
import br.com.galtalix.lapp.domain.interactors.mapper.RelevantLawMapper;
import br.com.galtalix.lapp.presentation.home.HomeViewModel;
import br.com.galtalix.lapp.util.SingleLiveEvent;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * Shared by every test in this class. It is built with no extra adapters or factories
     * registered.
     */
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void jsonAdaptersReadAndWriteTheApisJson() throws Exception {
        // The unknown field "extra" is skipped. Fields missing from the JSON keep their defaults,
        // so the absent ementa reads back as an empty string.
        Law law = moshi.adapter(Law.class).fromJson("{\"id\":\"7\",\"tem_consolidacao\":true,\"extra\":[1,2]}");
        assertEquals("7", law.getId());
        assertEquals("", law.getEmenta());
        assertTrue(law.getTem_consolidacao());
        // An explicit null id is rejected, while omitted string fields are simply defaulted.
        assertThrows(JsonDataException.class, () -> moshi.adapter(Law.class).fromJson("{\"id\":null}"));
        // Serializing writes the defaulted fields too: the type name that never appeared in the
        // input comes out as an empty string.
        assertTrue(moshi.adapter(Law.class).toJson(law).contains("\"tipo_nome\":\"\""));

        // link_s3 accepts an explicit null, unlike the required fields checked below.
        Act act = moshi.adapter(Act.class).fromJson("{\"id\":3,\"titulo\":\"Lei\",\"link_s3\":null}");
        assertNull(act.getLink_s3());
        assertEquals("", act.getIntegra());
        // JSON that lacks an id and has a null title must fail. This test does not separate which
        // of the two causes the error.
        assertThrows(JsonDataException.class, () -> moshi.adapter(Act.class).fromJson("{\"titulo\":null}"));

        // In RelevantLaw the title may be null, and an absent external link defaults to empty.
        RelevantLaw relevant = moshi.adapter(RelevantLaw.class).fromJson("{\"titulo\":null,\"lei_id\":5}");
        assertNull(relevant.getTitulo());
        assertEquals("", relevant.getLinkExterno());
        // SearchResponse requires its data array, so hits alone fails. An empty array with hits
        // set to 2 parses and keeps the count.
        assertThrows(JsonDataException.class, () -> moshi.adapter(SearchResponse.class).fromJson("{\"hits\":2}"));
        assertEquals(2, moshi.adapter(SearchResponse.class).fromJson("{\"data\":[],\"hits\":2}").getHits());
    }

    /**
     * Only id, date and type are set; every other field keeps the default of a new Law.
     */
    private static Law law(String id, String date, String type) {
        Law law = new Law();
        law.setId(id);
        law.setData(date);
        law.setTipo(type);
        return law;
    }

    @Test
    public void mappersDropIncompleteEntriesAndFormatTheRest() {
        // The first law has an empty id, so the mapper drops it. The second has type "2", which is
        // looked up in the single LawType with id 2.
        List<Law> laws = new LawMapper().map(Arrays.asList(law("", "2020-01-01", "1"), law("9", "2021-01-07", "2")),
                Collections.singletonList(new LawType(2, "D", "Decreto", "Decretos")));
        assertEquals(1, laws.size());
        // The date is rewritten from year-month-day to day/month/year.
        assertEquals("07/01/2021", laws.get(0).getData());
        assertEquals("Decreto", laws.get(0).getTipo_nome());
        // With a null type list the mapper does not fail; it gives the placeholder type name
        // instead.
        assertEquals("Tipo não definido", new LawMapper().map(Collections.singletonList(law("9", "2021-01-07", "2")), null).get(0).getTipo_nome());

        // A title that is only a space counts as missing, so the first entry is dropped and only
        // the second remains.
        List<RelevantLaw> relevant = new RelevantLawMapper().map(Arrays.asList(
                new RelevantLaw(1, null, 1, false, " "), new RelevantLaw(2, null, 2, false, "Lei do Gás")));
        assertEquals(1, relevant.size());
        assertEquals("Lei do Gás", relevant.get(0).getTitulo());
    }

    @Test
    public void viewModelFactoryBuildsRegisteredViewModelsOnly() {
        // The anonymous subclass gives this test a class key that no other code registers.
        ViewModel model = new ViewModel() {};
        Provider<ViewModel> provider = () -> model;
        ViewModelFactory factory = new ViewModelFactory(Collections.singletonMap(model.getClass(), provider));
        // The factory returns the very instance from the registered provider.
        assertSame(model, factory.create(model.getClass()));
        // A class with no provider in the map throws instead of being built.
        assertThrows(IllegalArgumentException.class, () -> factory.create(HomeViewModel.class));
    }

    @Test
    public void singleLiveEventDeliversAValueOnce() {
        // The lifecycle is put straight into RESUMED, so observers are active as soon as they
        // register.
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);
            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        // The first observer is attached before the value is set, so it receives the value.
        event.observe(owner, first::add);
        event.setValue("aberto");
        // A plain LiveData would replay its current value to this late observer. The empty list
        // shows that the value was consumed by the first delivery.
        event.observe(owner, second::add);
        assertEquals(Collections.singletonList("aberto"), first);
        assertTrue(second.isEmpty());
    }
}
