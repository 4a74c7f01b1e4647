/*
 * b picks its result by id: 0 builds xa0(true), any other id builds nn0. The class argument is
 * ignored.
 */
package unnamed;

public final class ProviderFactory  implements ViewModelFactory {

	public final int id;
	
	public ProviderFactory(int id) {
		this.id = id;
	}
	
	@Override
	public final nn1 b(Class cls) {
		switch (this.id) {
		case 0:
			return new xa0(true);
		default:
			return new nn0();
		}
	}
}
